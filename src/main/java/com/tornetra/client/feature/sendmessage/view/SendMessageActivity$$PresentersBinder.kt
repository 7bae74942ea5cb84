/*
 * A Moxy binder that declares one presenter field on SendMessageActivity, builds the presenter
 * through the activity's providePresenter and writes that instance back into the activity's
 * presenter property.
 */
package com.tornetra.client.feature.sendmessage.view

import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Генерируемый класс-биндер для активити.
 */
class `SendMessageActivity$$PresentersBinder` : PresenterBinder<SendMessageActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SendMessageActivity>> {
        return ArrayList<PresenterField<in SendMessageActivity>>(1).apply {
            add(object : PresenterField<SendMessageActivity>(
                "presenter", null, SendMessagePresenter::class.java
            ) {
                override fun bind(target: SendMessageActivity, presenter: MvpPresenter<*>?) {
                    // The cast expects the instance built by providePresenter; a null or any other
                    // type would throw here.
                    target.presenter = presenter as SendMessagePresenter
                }

                override fun providePresenter(targetActivity: SendMessageActivity) = targetActivity.providePresenter()
            })
        }
    }
}
