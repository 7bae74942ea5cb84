/*
 * Dagger factory for an ErrorHandler that AppModule.authErrorHandler builds from an
 * ErrorResponseParser and a ResourceRepository. The two inputs come from separate providers held
 * as fields, and the module is called anew each time, so every call may yield a distinct handler.
 */
package solretix.di;

import app.errors2.ErrorHandler;
import app.errors2.ErrorResponseParser;
import repository.ResourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthRepositoryProvider implements Factory<ErrorHandler> {
    public final AppModule module;
    public final Provider<ErrorResponseParser> apiProvider;
    public final Provider<ResourceRepository> settingsProvider;

    public AuthRepositoryProvider(AppModule module, Provider<ErrorResponseParser> apiProvider, Provider<ResourceRepository> settingsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AuthRepositoryProvider create(AppModule module, Provider<ErrorResponseParser> apiProvider, Provider<ResourceRepository> settingsProvider) {
        return new AuthRepositoryProvider(module, apiProvider, settingsProvider);
    }

    /**
     * Preconditions.d wraps the module result; the dependencies are fetched from their providers on every
     * get().
     */
    public static ErrorHandler provideAuthRepository(AppModule module, ErrorResponseParser api, ResourceRepository settingsInfo) {
        // checkNotNullFromProvides returns the handler unchanged, or throws NullPointerException
        // when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.authErrorHandler(api, settingsInfo));
    }

    @Override
    public ErrorHandler get() {
        // Java evaluates arguments left to right, so apiProvider is queried before
        // settingsProvider.
        return provideAuthRepository(module, apiProvider.get(), settingsProvider.get());
    }
}
