package app.di.factory

import app.contract.AuthContract
import app.contract.AuthDataSource
import app.contract.AuthErrorListener
import app.contract.QueryFilter
import dagger.Module
import dagger.Provides

/** The messages' search text: one holder, read by the lists and written by the search field. */
@Module
class FilterModule {

    @Provides
    fun provideMessagesFilter(): AuthContract = QueryFilter()

    /**
     * Reader and writer are the AuthContract passed in, not copies, so writes through one are seen
     * through the others.
     */
    @Provides
    fun provideMessagesReader(authContract: AuthContract): AuthDataSource = authContract

    @Provides
    fun provideMessagesWriter(authContract: AuthContract): AuthErrorListener = authContract
}
