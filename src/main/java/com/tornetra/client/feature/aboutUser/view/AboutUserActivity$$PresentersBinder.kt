/*
 * Moxy reads this list to learn which AboutUserActivity field to fill. The one entry is tagged
 * "presenter" with a null id and stores the created instance into the activity's presenter
 * property.
 */
package com.tornetra.client.feature.aboutUser.view

import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The activity's one presenter field, created through its @ProvidePresenter method. */
class `AboutUserActivity$$PresentersBinder` : PresenterBinder<AboutUserActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AboutUserActivity>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<AboutUserActivity>("presenter", null, AboutUserPresenter::class.java) {
        override fun bind(target: AboutUserActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the activity's providePresenter is declared to return an
            // AboutUserPresenter.
            target.presenter = presenter as AboutUserPresenter
        }

        override fun providePresenter(delegated: AboutUserActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
