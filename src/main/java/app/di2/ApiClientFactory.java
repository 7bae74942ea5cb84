/*
 * Builds an ErrorHandler for injection. get() pulls an ErrorResponseParser from clientProvider and
 * a ResourceRepository from apiProvider, then hands both to ProvidersModule.provideErrorHandler
 * through the static provideApi.
 */
package app.di2;

import app.errors2.ErrorHandler;
import app.errors2.ErrorResponseParser;

import repository.ResourceRepository;

import dagger.internal.Provider;

public final class ApiClientFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final Provider clientProvider;
    public final Provider apiProvider;

    public ApiClientFactory(ProvidersModule module, Provider clientProvider, Provider apiProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }

    public static ApiClientFactory create(ProvidersModule module, Provider clientProvider, Provider apiProvider) {
        return new ApiClientFactory(module, clientProvider, apiProvider);
    }

    public static ErrorHandler provideApi(ProvidersModule module, ErrorResponseParser parser, ResourceRepository repository) {
        return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideErrorHandler(parser, repository));
    }

    @Override
    public ErrorHandler get() {
        // The casts require clientProvider to yield an ErrorResponseParser and apiProvider a
        // ResourceRepository. If the two providers are swapped in the constructor, this line fails
        // with a ClassCastException.
        return provideApi(module, (ErrorResponseParser) clientProvider.get(), (ResourceRepository) apiProvider.get());
    }
}
