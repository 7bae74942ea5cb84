/*
 * Tells Moxy which AuthorizationActivity field holds its presenter, through the single entry
 * returned by getPresenterFields. That entry's providePresenter delegates to the activity's
 * injected provider. Its bind casts the presenter Moxy passes in and stores it in the activity's
 * presenter property.
 */
package com.tornetra.client.feature.authorization.view

import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `AuthorizationActivity$$PresentersBinder` : PresenterBinder<AuthorizationActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AuthorizationActivity>> {
        val presenters = ArrayList<PresenterField<in AuthorizationActivity>>(1)
        presenters.add(AuthPresenterField())
        return presenters
    }

    open inner class AuthPresenterField : PresenterField<AuthorizationActivity>(
        "presenter",
        null,
        AuthorizationPresenter::class.java
    ) {
        override fun bind(delegated: AuthorizationActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as AuthorizationPresenter
        }

        override fun providePresenter(delegated: AuthorizationActivity): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
