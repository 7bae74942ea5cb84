/*
 * Lets Moxy give SchedulePageFragment its presenter. It reports one field named "presenter", whose
 * providePresenter calls the fragment's createPresenter. Its bind then stores the presenter Moxy
 * supplies into the fragment's presenter property.
 */
package com.tornetra.client.feature.schedulePage.view

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SchedulePageFragment$$PresentersBinder` : PresenterBinder<SchedulePageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SchedulePageFragment>> {
        val list: MutableList<PresenterField<in SchedulePageFragment>> =
            ArrayList<PresenterField<in SchedulePageFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<SchedulePageFragment>(
        "presenter",
        null,
        SchedulePagePresenter::class.java
    ) {
        public override fun bind(target: SchedulePageFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // SchedulePagePresenter.
            target.presenter = presenter as SchedulePagePresenter
        }

        public override fun providePresenter(delegate: SchedulePageFragment): MvpPresenter<*> {
            return delegate.createPresenter()
        }
    }
}
