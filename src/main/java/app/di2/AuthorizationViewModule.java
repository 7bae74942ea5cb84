/*
 * Holds only a static helper that gets a Navigator from ProvidersModule.provideNavigator for an
 * AuthorizationActivity and rejects a null result with an exception.
 */
package app.di2;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import com.github.terrakok.cicerone.Navigator;

public abstract class AuthorizationViewModule implements dagger.internal.Factory {
    public static Navigator provideView(ProvidersModule instance, AuthorizationActivity activity) {
        return (Navigator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
    }
}
