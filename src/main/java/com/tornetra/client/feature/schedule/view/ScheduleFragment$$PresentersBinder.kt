/*
 * Lets Moxy fill ScheduleFragment.presenter. getPresenterFields returns one new
 * PresenterFieldBinder per call, and that binder's bind casts the instance Moxy keeps and assigns
 * it to the field.
 */
package com.tornetra.client.feature.schedule.view

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ScheduleFragment$$PresentersBinder` : PresenterBinder<ScheduleFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ScheduleFragment>> = mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<ScheduleFragment>("presenter", null, SchedulePresenter::class.java) {
        override fun bind(target: ScheduleFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field registers SchedulePresenter::class.java as its
            // type; any other class would throw.
            target.presenter = presenter as SchedulePresenter
        }

        // The instance comes from the fragment's @ProvidePresenter method.
        override fun providePresenter(delegated: ScheduleFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
