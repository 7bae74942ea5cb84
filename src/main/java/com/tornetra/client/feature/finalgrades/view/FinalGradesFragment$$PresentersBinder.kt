/*
 * Lets Moxy manage FinalGradesFragment's presenter property. getPresenterFields gives Moxy a
 * single field for the property named "presenter". Moxy calls that field's providePresenter to ask
 * the fragment for a new instance, and its bind to store the created or kept instance back into
 * the fragment.
 */
package com.tornetra.client.feature.finalgrades.view

import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FinalGradesFragment$$PresentersBinder` : PresenterBinder<FinalGradesFragment>() {
    inner class FinalGradesPresenterField : PresenterField<FinalGradesFragment>("presenter", null, FinalGradesPresenter::class.java) {
        override fun bind(target: FinalGradesFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as FinalGradesPresenter
        }

        override fun providePresenter(delegateTarget: FinalGradesFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FinalGradesFragment>> = ArrayList<PresenterField<in FinalGradesFragment>>(1).apply {
        add(FinalGradesPresenterField())
    }

}
