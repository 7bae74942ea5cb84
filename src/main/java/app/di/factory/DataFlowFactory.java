package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import json.JsonConverter;

/**
 * Wraps AppModule.provideGson as a Factory of JsonConverter, so each get() asks the module again
 * with no caching here.
 */
public final class DataFlowFactory implements Factory<JsonConverter> {
  public final AppModule component;

  public DataFlowFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public JsonConverter get() {
    return provideJsonConverter(component);
  }

  public static DataFlowFactory create(AppModule component) {
    return new DataFlowFactory(component);
  }

  public static JsonConverter provideJsonConverter(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
