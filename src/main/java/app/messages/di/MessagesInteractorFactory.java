package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import app.snackbar.SnackbarHelper;
import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Despite its name, this factory yields the SnackbarHelper that MessagesModule builds for the
 * activity.
 */
public final class MessagesInteractorFactory implements c_2 {
    public final g_2 provider;

    public MessagesInteractorFactory(g_2 provider) {
        this.provider = provider;
    }

    public static MessagesInteractorFactory create(g_2 provider) {
        return new MessagesInteractorFactory(provider);
    }

    public static SnackbarHelper provideMessagesInteractor(MessagesActivity view) {
        // The module result passes through f_2.d before it is cast to SnackbarHelper.
        return (SnackbarHelper) f_2.d(MessagesModule.INSTANCE.provideMessagesInteractor(view));
    }

    @Override
    public SnackbarHelper get() {
        return provideMessagesInteractor((MessagesActivity) this.provider.get());
    }
}
