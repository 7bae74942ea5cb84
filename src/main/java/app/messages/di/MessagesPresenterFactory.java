/*
 * Dagger factory that yields the MessagesPagerAdapter built by the messages module's
 * provideMessagesNavigator for a MessagesActivity. Every get() reads the activity from the stored
 * provider afresh and hands it to the static provideMessagesPresenter. There
 * checkNotNullFromProvides rejects a null module result before the cast, so callers never receive
 * null.
 */
package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import feature.messages.MessagesPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MessagesPresenterFactory implements Factory {
    public final Provider provider;

    public MessagesPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static MessagesPresenterFactory create(Provider provider) {
        return new MessagesPresenterFactory(provider);
    }

    public static MessagesPagerAdapter provideMessagesPresenter(MessagesActivity view) {
        // The module result passes through Preconditions.d before it is cast to MessagesPagerAdapter.
        return (MessagesPagerAdapter) Preconditions.checkNotNullFromProvides(MessagesModule.Provider.provideMessagesNavigator(view));
    }

    @Override
    public MessagesPagerAdapter get() {
        return provideMessagesPresenter((MessagesActivity) this.provider.get());
    }
}
