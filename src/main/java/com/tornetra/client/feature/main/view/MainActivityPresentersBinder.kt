/*
 * Registers MainActivity's one presenter field under the tag "presenter" with a null id.
 * PresenterFieldBinding creates the MainPresenter through the activity's providePresenter, and
 * bind writes it to the activity's presenter property.
 */
package com.tornetra.client.feature.main.view

import com.tornetra.client.feature.main.presenter.MainPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells the presenter library which field of MainActivity holds the presenter and how to create
 * it.
 */
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(view: MainActivity, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning a MainPresenter.
            view.presenter = presenter as MainPresenter
        }

        override fun providePresenter(view: MainActivity): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
