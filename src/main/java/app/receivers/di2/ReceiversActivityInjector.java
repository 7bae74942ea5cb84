/*
 * Static setters that write dependencies straight into ReceiversActivity's fields, one field per
 * method. They need an existing activity and simply overwrite the current field value.
 */
package app.receivers.di2;

import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import app.snackbar.SnackbarHelper;

import routing.SchedulersProvider;

import userlist.adapters.MessageSource;

import provider.PresenterProvider;

import com.github.terrakok.cicerone.Navigator;

public abstract class ReceiversActivityInjector {
    public static void injectPresenter(ReceiversActivity activity, ReceiversPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectMessageSource(ReceiversActivity activity, MessageSource messageSource) {
        activity.adapterReceiver = messageSource;
    }

    public static void injectRouter(ReceiversActivity activity, SchedulersProvider tracker) {
        // Puts the SchedulersProvider into the schedulers field.
        activity.schedulers = tracker;
    }

    /**
     * Go by the parameter type, not the method name: injectNavigator stores the SnackbarHelper in
     * snackbarDelegate, and injectProgressSource below stores the Navigator in navigator.
     */
    public static void injectNavigator(ReceiversActivity activity, SnackbarHelper logout) {
        activity.snackbarDelegate = logout;
    }

    public static void injectProgressSource(ReceiversActivity activity, Navigator resources) {
        activity.navigator = resources;
    }


    public static void injectResultsHolder(ReceiversActivity activity, PresenterProvider resultProviderPresenter) {
        activity.providerPresenter = resultProviderPresenter;
    }

}
