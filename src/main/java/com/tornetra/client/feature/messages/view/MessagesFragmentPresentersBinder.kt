/*
 * Moxy presenter binder for MessagesFragment, reporting one presenter field. When Moxy needs a
 * presenter it calls providePresenter, which defers to the fragment's createPresenter; bind then
 * casts the instance and writes it into the fragment's presenter property, so a presenter of
 * another type fails with ClassCastException.
 */
package com.tornetra.client.feature.messages.view

import com.tornetra.client.feature.messages.presenter.MessagesPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MessagesFragment$$PresentersBinder` : PresenterBinder<MessagesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MessagesFragment>> {
        // Capacity one matches the single field added.
        val b = ArrayList<PresenterField<in MessagesFragment>>(1)
        b.add(PresenterFieldBinding())
        return b
    }

    inner class PresenterFieldBinding : PresenterField<MessagesFragment>("presenter", null, MessagesPresenter::class.java) {

        override fun bind(target: MessagesFragment, presenter: MvpPresenter<*>) {
            setPresenter(target, presenter)
        }

        fun setPresenter(target: MessagesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MessagesPresenter
        }

        override fun providePresenter(target: MessagesFragment): MvpPresenter<*> {
            return providePresenterFor(target)
        }

        fun providePresenterFor(target: MessagesFragment): MvpPresenter<*> {
            return target.createPresenter()
        }

    }

}
