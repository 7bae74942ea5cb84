package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkBuilderFactory implements jg.c_2<sg.b_2> {
  public final NetworkBuilderModule module;

  public NetworkBuilderFactory(NetworkBuilderModule module) {
    this.module = module;
  }

  @Override
  public sg.b_2 get() {
    return provideNetworkBuilder(module);
  }

  public static NetworkBuilderFactory create(NetworkBuilderModule module) {
    return new NetworkBuilderFactory(module);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static sg.b_2 provideNetworkBuilder(NetworkBuilderModule instance) {
    return jg.f_2.d(instance.newBuilder());
  }
}
