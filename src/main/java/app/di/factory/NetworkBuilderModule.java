/*
 * Hands out a new, empty CompositeDisposable on every call, so no two callers share one.
 */
package app.di.factory;

public final class NetworkBuilderModule {

    public final io.reactivex.disposables.CompositeDisposable newBuilder() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

}
