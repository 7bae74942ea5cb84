package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import feature.messages.MessagesPagerAdapter;
import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Despite its name, this factory yields the MessagesPagerAdapter that MessagesModule builds for
 * the activity.
 */
public final class MessagesPresenterFactory implements c_2 {
    public final g_2 provider;

    public MessagesPresenterFactory(g_2 provider) {
        this.provider = provider;
    }

    public static MessagesPresenterFactory create(g_2 provider) {
        return new MessagesPresenterFactory(provider);
    }

    public static MessagesPagerAdapter provideMessagesPresenter(MessagesActivity view) {
        // The module result passes through f_2.d before it is cast to MessagesPagerAdapter.
        return (MessagesPagerAdapter) f_2.d(MessagesModule.INSTANCE.provideMessagesPresenter(view));
    }

    @Override
    public MessagesPagerAdapter get() {
        return provideMessagesPresenter((MessagesActivity) this.provider.get());
    }
}
