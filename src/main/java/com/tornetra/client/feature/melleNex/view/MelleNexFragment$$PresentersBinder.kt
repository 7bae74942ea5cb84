/*
 * Tells Moxy that MelleNexFragment has one presenter field, tagged "presenter" with a null id, and
 * fills it with the MelleNexPresenter the fragment provides.
 */
package com.tornetra.client.feature.melleNex.view

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MelleNexFragment$$PresentersBinder` : PresenterBinder<MelleNexFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MelleNexFragment>> = mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<MelleNexFragment>("presenter", null, MelleNexPresenter::class.java) {
        override fun bind(target: MelleNexFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the fragment's providePresenter returning a MelleNexPresenter.
            target.presenter = presenter as MelleNexPresenter
        }

        // The instance comes from the fragment's @ProvidePresenter method.
        override fun providePresenter(delegated: MelleNexFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
