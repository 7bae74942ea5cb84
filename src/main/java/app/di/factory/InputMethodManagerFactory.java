package app.di.factory;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InputMethodManagerFactory implements jg.c_2<InputMethodManager> {
  public final SystemServicesModule module;

  public final jg.g_2<Context> contextProvider;

  public InputMethodManagerFactory(SystemServicesModule module,
      jg.g_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static InputMethodManagerFactory create(SystemServicesModule module,
      jg.g_2<Context> contextProvider) {
    return new InputMethodManagerFactory(module, contextProvider);
  }

  // Static form of get(); the module result goes through jg.f_2.d before it is returned.
  public static InputMethodManager provideInputMethodManager(SystemServicesModule instance,
      Context context) {
    return jg.f_2.d(instance.provideInputMethodManager(context));
  }
}
