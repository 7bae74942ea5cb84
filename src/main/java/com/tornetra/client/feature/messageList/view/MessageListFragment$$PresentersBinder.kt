/*
 * Lists MessageListFragment's one presenter field for Moxy as an anonymous PresenterField in a
 * list sized for that single entry. The field creates the presenter through the fragment's
 * providePresenter and stores it in the fragment's presenter property.
 */
package com.tornetra.client.feature.messageList.view

import com.tornetra.client.feature.messageList.presenter.MessageListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the message list's presenter field, in the form Moxy's processor would generate.
 */
class `MessageListFragment$$PresentersBinder` : PresenterBinder<MessageListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MessageListFragment>> {
        return ArrayList<PresenterField<in MessageListFragment>>(1).apply {
            add(object : PresenterField<MessageListFragment>(
                "presenter", null, MessageListPresenter::class.java
            ) {
                override fun bind(target: MessageListFragment, presenter: MvpPresenter<*>?) {
                    target.presenter = presenter as MessageListPresenter
                }

                // The return type is taken from the fragment's providePresenter.
                override fun providePresenter(target: MessageListFragment) = target.providePresenter()
            })
        }
    }
}
