package app.di2;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import wb.h_2;

public abstract class AuthorizationViewModule implements jg.c_2 {
    /**
     * Builds the h_2 from the module's navigator for the activity; the result goes through
     * jg.f_2.d.
     */
    public static h_2 provideView(ProvidersModule instance, AuthorizationActivity activity) {
        return (h_2) jg.f_2.d(instance.provideNavigator(activity));
    }
}
