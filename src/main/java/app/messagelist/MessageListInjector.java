/*
 * Hands dependencies to a MessageListFragment by writing them straight into its public fields, one
 * static setter per field, with no instance of this abstract class needed. The setters are
 * independent, so their order doesn't matter, and each stores its argument without any check, null
 * included.
 */
package app.messagelist;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.AuthDataSource;
import app.provider.MessageAdapter;
import app.provider3.ScrollDelegate;
import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.messageList.presenter.MessageListPresenter;
import com.tornetra.client.feature.messageList.view.MessageListFragment;
import provider.PresenterProvider;

public abstract class MessageListInjector {

    public static void setInteractor(MessageListFragment fragment, MessageAdapter interactor) {
        fragment.adapter = interactor;
    }

    public static void setLayoutManager(MessageListFragment fragment, LinearLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }

    public static void setDataSource(MessageListFragment fragment, AuthDataSource interactor) {
        // The AuthDataSource goes into the field messagesFilterObserver, so search for that field,
        // not the setter name, when tracing how it is used.
        fragment.messagesFilterObserver = interactor;
    }

    public static void setPresenter(MessageListFragment fragment, MessageListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setErrorHandler(MessageListFragment fragment, PresenterProvider errorHandler) {
        fragment.presenterProvider = errorHandler;
    }

    public static void setResourceProvider(MessageListFragment fragment, ScrollDelegate resourceProvider) {
        fragment.scrollDelegate = resourceProvider;
    }

    public static void setNavigator(MessageListFragment fragment, SnackbarHelper navigator) {
        fragment.snackbarDelegate = navigator;
    }
}
