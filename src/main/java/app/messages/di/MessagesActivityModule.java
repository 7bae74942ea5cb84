package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wb.h_2;

public abstract class MessagesActivityModule implements Factory {
    /**
     * Takes the router from MessagesModule for the given activity and passes it through Preconditions.d.
     */
    public static h_2 provideMessagesRouter(MessagesActivity view) {
        return (h_2) Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideMessagesRouter(view));
    }
}
