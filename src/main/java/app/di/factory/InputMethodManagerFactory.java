/*
 * Supplies InputMethodManager: get() reads a Context from contextProvider and passes it, with
 * SystemServicesModule, to provideInputMethodManager. Only the module and the provider are stored,
 * so every get() repeats the lookup.
 */
package app.di.factory;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InputMethodManagerFactory implements dagger.internal.Factory<InputMethodManager> {
  public final SystemServicesModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public InputMethodManagerFactory(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static InputMethodManagerFactory create(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new InputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager provideInputMethodManager(SystemServicesModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the service comes back null, so
    // callers can use it without a null check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager(context));
  }
}
