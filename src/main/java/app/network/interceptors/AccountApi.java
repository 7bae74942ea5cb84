package app.network.interceptors;

/**
 * Retrofit interface built by NetworkModule.provideAccountApi. No code in the app calls an
 * endpoint through it, so it declares none.
 */
public interface AccountApi {
}
