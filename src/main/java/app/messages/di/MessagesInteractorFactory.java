/*
 * Dagger factory that yields the SnackbarHelper built by the messages module's
 * provideMessagesController for a MessagesActivity. On every call, get() takes the activity from
 * the stored provider and delegates to the static provideMessagesInteractor. Code can call that
 * method directly, without a factory instance, and a null module result fails there instead of
 * being returned.
 */
package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import app.snackbar.SnackbarHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MessagesInteractorFactory implements Factory {
    public final Provider provider;

    public MessagesInteractorFactory(Provider provider) {
        this.provider = provider;
    }

    public static MessagesInteractorFactory create(Provider provider) {
        return new MessagesInteractorFactory(provider);
    }

    public static SnackbarHelper provideMessagesInteractor(MessagesActivity view) {
        // The module result passes through Preconditions.d before it is cast to SnackbarHelper.
        return (SnackbarHelper) Preconditions.checkNotNullFromProvides(MessagesModule.Provider.provideMessagesController(view));
    }

    @Override
    public SnackbarHelper get() {
        return provideMessagesInteractor((MessagesActivity) this.provider.get());
    }
}
