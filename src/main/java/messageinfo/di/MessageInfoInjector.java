/*
 * Writes dependencies straight into fields of a MessageInfoActivity, with one static method per
 * field. Each method sets a different field and reads none. The calls may therefore come in any
 * order, and a repeated call overwrites the previous value.
 */
package messageinfo.di;

import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import app.core.ClipboardCopier;
import app.storage.PrefManager;
import app.snackbar.SnackbarHelper;
import app.ui.files.FileAdapter;
import javax.inject.Provider;
import theme.ThemeSource;
import com.github.terrakok.cicerone.Navigator;

public abstract class MessageInfoInjector {

    public static void injectRepository(MessageInfoActivity activity, ClipboardCopier repository) {
        activity.clipboardDelegate = repository;
    }

    public static void injectMessageStore(MessageInfoActivity activity, FileAdapter messageStore) {
        activity.fileAdapter = messageStore;
    }

    public static void injectRouter(MessageInfoActivity activity, Navigator messageNavigator) {
        activity.navigator = messageNavigator;
    }

    /**
     * Stores the PrefManager argument in the activity's prefManager field.
     */
    public static void injectErrorHandler(MessageInfoActivity activity, PrefManager errorHandler) {
        activity.prefManager = errorHandler;
    }

    public static void injectPresenter(MessageInfoActivity activity, MessageInfoPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Keeps the raw Provider itself, so no instance is created during injection.
     */
    public static void injectInteractor(MessageInfoActivity activity, Provider injector) {
        activity.presenterProvider = injector;
    }

    /**
     * Stores the SnackbarHelper argument in snackbarDelegate.
     */
    public static void injectNavigator(MessageInfoActivity activity, SnackbarHelper messageNavigator) {
        activity.snackbarDelegate = messageNavigator;
    }

    /**
     * Stores the ThemeSource argument in themeSource.
     */
    public static void injectSettings(MessageInfoActivity activity, ThemeSource settings) {
        activity.themeSource = settings;
    }
}
