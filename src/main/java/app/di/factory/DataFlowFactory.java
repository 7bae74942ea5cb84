/*
 * Supplies the Gson binding by calling AppModule.provideGson on every get(). The factory keeps
 * only the module, and a null Gson fails with NullPointerException in provideJsonConverter.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class DataFlowFactory implements Factory<Gson> {
  public final AppModule component;

  public DataFlowFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Gson get() {
    return provideJsonConverter(component);
  }

  public static DataFlowFactory create(AppModule component) {
    return new DataFlowFactory(component);
  }

  public static Gson provideJsonConverter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
