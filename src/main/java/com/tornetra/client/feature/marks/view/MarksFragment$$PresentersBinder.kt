/*
 * Lets Moxy manage MarksFragment's presenter property through one field named "presenter".
 * providePresenter asks the fragment for a new instance, and bind stores the created or kept
 * MarksPresenter into the fragment.
 */
package com.tornetra.client.feature.marks.view

import com.tornetra.client.feature.marks.presenter.MarksPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MarksFragment$$PresentersBinder` : PresenterBinder<MarksFragment>() {
    inner class MarksPresenterField : PresenterField<MarksFragment>("presenter", null, MarksPresenter::class.java) {
        override fun bind(target: MarksFragment, presenter: MvpPresenter<*>) {
            // Any other presenter type here throws ClassCastException.
            target.presenter = presenter as MarksPresenter
        }

        override fun providePresenter(delegateTarget: MarksFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MarksFragment>> = ArrayList<PresenterField<in MarksFragment>>(1).apply {
        add(MarksPresenterField())
    }


}
