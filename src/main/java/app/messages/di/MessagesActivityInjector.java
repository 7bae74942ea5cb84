/*
 * Static setters, one per injected field of MessagesActivity. Each writes its argument straight
 * into that field with no check, so a null argument is stored as is. A field stays unset until its
 * setter runs. These setters assign the fields directly from another package, so the fields cannot
 * be private.
 */
package app.messages.di;

import com.tornetra.client.feature.messages.presenter.MessagesPresenter;
import com.tornetra.client.feature.messages.view.MessagesActivity;

import app.contract.AuthContract;
import app.snackbar.SnackbarHelper;
import feature.messages.MessagesPagerAdapter;
import provider.PresenterProvider;
import routing.SchedulersProvider;

import com.github.terrakok.cicerone.Navigator;

/**
 * Static setters that assign MessagesActivity's injected fields, as for the other message screens;
 * the base activity's fields go through injection.ActivityMembersInjector.
 */
public abstract class MessagesActivityInjector {
    /**
     * Plain assignment; a second call overwrites the earlier value.
     */
    public static void injectSchedulers(MessagesActivity instance, SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectSnackbarDelegate(MessagesActivity instance, SnackbarHelper snackbarDelegate) {
        instance.snackbarDelegate = snackbarDelegate;
    }

    /**
     * Stores the provider itself rather than a presenter; the activity gets its presenter from it.
     */
    public static void injectPresenterProvider(MessagesActivity instance, PresenterProvider<MessagesPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    /**
     * Stores an AuthContract in the messagesFilter field.
     */
    public static void injectMessagesFilter(MessagesActivity instance, AuthContract messagesFilter) {
        instance.messagesFilter = messagesFilter;
    }

    /**
     * Stores the Cicerone Navigator that the activity holds.
     */
    public static void injectNavigator(MessagesActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPagerAdapter(MessagesActivity instance, MessagesPagerAdapter pagerAdapter) {
        instance.pagerAdapter = pagerAdapter;
    }
}
