package solretix.di;

import app.errors2.ErrorHandler;
import app.errors2.ErrorResponseParser;
import resources.ResourceRepository;

import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Despite its name, this supplies the ErrorHandler built by authErrorHandler.
 */
public final class AuthRepositoryProvider implements c_2<ErrorHandler> {
    public final AppModule module;
    public final g_2<ErrorResponseParser> apiProvider;
    public final g_2<ResourceRepository> settingsProvider;

    public AuthRepositoryProvider(AppModule module, g_2<ErrorResponseParser> apiProvider, g_2<ResourceRepository> settingsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AuthRepositoryProvider create(AppModule module, g_2<ErrorResponseParser> apiProvider, g_2<ResourceRepository> settingsProvider) {
        return new AuthRepositoryProvider(module, apiProvider, settingsProvider);
    }

    /**
     * f_2.d wraps the module result; the dependencies are fetched from their providers on every
     * get().
     */
    public static ErrorHandler provideAuthRepository(AppModule module, ErrorResponseParser api, ResourceRepository settingsInfo) {
        return f_2.d(module.authErrorHandler(api, settingsInfo));
    }

    @Override
    public ErrorHandler get() {
        return provideAuthRepository(module, apiProvider.get(), settingsProvider.get());
    }
}
