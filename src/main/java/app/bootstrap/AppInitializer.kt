/*
 * At construction, registers app, network and logger modules, in that order, into the inherited
 * dependencies, passing along the optional configs.
 */
package app.bootstrap

import base.ListAdapterBase
import modules.AppModule
import modules.LoggerModule
import modules.NetworkModule

class AppInitializer(
    appConfig: AppModule.Config? = null,
    networkConfig: NetworkModule.Config? = null,
) : ListAdapterBase() {
    init {
        dependencies
            .add(AppModule(appConfig))
            .add(NetworkModule(networkConfig))
            .add(LoggerModule())
    }
}
