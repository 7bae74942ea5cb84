/*
 * Tells Moxy how to fill MessageInfoActivity's presenter field. getPresenterFields returns one new
 * binding per call. That binding's providePresenter asks the activity for the instance, and its
 * bind assigns the instance Moxy keeps.
 */
package com.tornetra.client.feature.messageinfo.view

import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that fills the presenter field; the presenter comes from providePresenter, that is
 * from the injected provider.
 */
open class `MessageInfoActivity$$PresentersBinder` : PresenterBinder<MessageInfoActivity>() {
    open inner class PresenterFieldBinding : PresenterField<MessageInfoActivity>("presenter", null, MessageInfoPresenter::class.java) {
        override fun bind(delegated: MessageInfoActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field registers MessageInfoPresenter::class.java as its
            // type; a presenter of any other class would throw ClassCastException here.
            delegated.presenter = presenter as MessageInfoPresenter
        }

        override fun providePresenter(delegated: MessageInfoActivity): MessageInfoPresenter {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MessageInfoActivity>> {
        return arrayListOf(PresenterFieldBinding())
    }
}
