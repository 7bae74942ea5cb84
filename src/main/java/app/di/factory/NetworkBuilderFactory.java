/*
 * Supplies a CompositeDisposable from NetworkBuilderModule.newBuilder. Because that method creates
 * a new one on each call, every get() hands out a separate container, and disposing one leaves the
 * others untouched.
 */
package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkBuilderFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {
  public final NetworkBuilderModule module;

  public NetworkBuilderFactory(NetworkBuilderModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideNetworkBuilder(module);
  }

  public static NetworkBuilderFactory create(NetworkBuilderModule module) {
    return new NetworkBuilderFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideNetworkBuilder(NetworkBuilderModule instance) {
    // A null result would throw NullPointerException, though newBuilder always constructs one.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newBuilder());
  }
}
