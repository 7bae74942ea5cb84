/*
 * Supplies GetReceiverGroupsUseCase objects to Dagger: get() takes a Context2 from the stored
 * Provider and passes it to wrap, which constructs the use case.
 */
package app.provider2;

import app.domain.Context2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceProvider implements Factory<GetReceiverGroupsUseCase> {
    public final Provider<Context2> provider;

    public ResourceProvider(final Provider<Context2> provider) {
        this.provider = provider;
    }

    public static GetReceiverGroupsUseCase wrap(final Context2 context2) {
        return new GetReceiverGroupsUseCase(context2);
    }

    public static ResourceProvider create(final Provider<Context2> provider) {
        return new ResourceProvider(provider);
    }

    @Override
    public GetReceiverGroupsUseCase get() {
        // Nothing is cached, so each call queries the provider again and returns a new instance.
        return wrap(provider.get());
    }
}
