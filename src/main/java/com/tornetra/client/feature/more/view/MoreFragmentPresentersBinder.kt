/*
 * Tells Moxy how to fill MoreFragment's presenter field: it lists one field binding, named
 * "presenter" with no tag, which obtains a MorePresenter from the fragment's createPresenter and
 * writes it into the fragment's lateinit presenter property.
 */
package com.tornetra.client.feature.more.view

import com.tornetra.client.feature.more.presenter.MorePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MoreFragment$$PresentersBinder` : PresenterBinder<MoreFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MoreFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<MoreFragment>("presenter", null, MorePresenter::class.java) {
        override fun bind(view: MoreFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as MorePresenter
        }

        override fun providePresenter(view: MoreFragment): MvpPresenter<*> {
            return view.createPresenter()
        }
    }
}
