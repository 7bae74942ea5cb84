/*
 * Tells Moxy how to fill SolreTixActivity's presenter field. The field binding is named
 * "presenter" and has no tag.
 */
package com.tornetra.client.feature.solretix.view

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SolreTixActivity$$PresentersBinder` : PresenterBinder<SolreTixActivity>() {

    inner class PresenterFieldBinding : PresenterField<SolreTixActivity>(
        "presenter",
        null,
        SolreTixPresenter::class.java
    ) {
        override fun bind(target: SolreTixActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SolreTixPresenter
        }

        override fun providePresenter(delegated: SolreTixActivity): MvpPresenter<*> {
            // Creation goes through the activity's createPresenter, so each new presenter comes
            // from the injected provider.
            return delegated.createPresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in SolreTixActivity>> {
        val presenters = ArrayList<PresenterField<in SolreTixActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }
}
