package app.messages.di;

import com.tornetra.client.feature.messages.view.MessagesActivity;

import jg.c_2;
import jg.f_2;
import wb.h_2;

public abstract class MessagesActivityModule implements c_2 {
    /**
     * Takes the router from MessagesModule for the given activity and passes it through f_2.d.
     */
    public static h_2 provideMessagesRouter(MessagesActivity view) {
        return (h_2) f_2.d(MessagesModule.INSTANCE.provideMessagesRouter(view));
    }
}
