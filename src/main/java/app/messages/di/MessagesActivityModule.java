package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.github.terrakok.cicerone.Navigator;

public abstract class MessagesActivityModule implements Factory {
    /**
     * Takes the router from MessagesModule for the given activity and passes it through Preconditions.d.
     */
    public static Navigator provideMessagesRouter(MessagesActivity view) {
        return (Navigator) Preconditions.checkNotNullFromProvides(MessagesModule.Provider.provideRouter(view));
    }
}
