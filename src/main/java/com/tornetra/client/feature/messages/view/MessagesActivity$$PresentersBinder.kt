/*
 * Tells Moxy how to fill MessagesActivity's presenter field. Moxy asks the one field binding for a
 * presenter through the activity's createPresenter, then hands the result back to bind, which
 * stores it on the activity.
 */
package com.tornetra.client.feature.messages.view

import com.tornetra.client.feature.messages.presenter.MessagesPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `MessagesActivity$$PresentersBinder` : PresenterBinder<MessagesActivity>() {
    open inner class PresenterFieldBinding : PresenterField<MessagesActivity>("presenter", null, MessagesPresenter::class.java) {
        override fun bind(delegated: MessagesActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this binding declares MessagesPresenter as its presenter
            // class.
            delegated.presenter = presenter as MessagesPresenter
        }

        override fun providePresenter(delegated: MessagesActivity): com.tornetra.client.feature.messages.presenter.MessagesPresenter {
            // The presenter comes from the activity's injected provider, so the activity's
            // injection must be done before Moxy calls this.
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MessagesActivity>> {
        // Returns a single binding because the activity has only one presenter field.
        return arrayListOf(PresenterFieldBinding())
    }
}
