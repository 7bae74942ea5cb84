/*
 * Tells Moxy how to fill SchoolsActivity.presenter. One binder supplies the instance through the
 * activity's createPresenter, and bind assigns the kept instance after casting it to
 * SchoolsPresenter.
 */
package com.tornetra.client.feature.schools.view

import com.tornetra.client.feature.schools.presenter.SchoolsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The activity's one presenter field, created through its @ProvidePresenter method. */
class `SchoolsActivity$$PresentersBinder` : PresenterBinder<SchoolsActivity>() {

    /**
     * Returns a read-only list holding one fresh binder on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in SchoolsActivity>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<SchoolsActivity>("presenter", null, SchoolsPresenter::class.java) {
        override fun bind(target: SchoolsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field registers SchoolsPresenter::class.java; any other
            // class would throw.
            target.presenter = presenter as SchoolsPresenter
        }

        override fun providePresenter(delegated: SchoolsActivity): MvpPresenter<*> = delegated.createPresenter()
    }
}
