package app.di.factory

import app.navigation3.ScreenRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides

/** One navigation for the app: its router, and the holder the shown activity sets its navigator in. */
@Module
class CiceroneModule {

    @Provides
    fun provideCicerone(): Cicerone<ScreenRouter> = Cicerone.create(ScreenRouter())

    /**
     * Holder and router must come from the same Cicerone, or router commands never reach the
     * navigator set in the holder.
     */
    @Provides
    fun provideRouter(navigationHost: Cicerone<ScreenRouter>): NavigatorHolder = navigationHost.getNavigatorHolder()

    @Provides
    fun provideNavigator(navigationHost: Cicerone<ScreenRouter>): ScreenRouter = navigationHost.router
}
