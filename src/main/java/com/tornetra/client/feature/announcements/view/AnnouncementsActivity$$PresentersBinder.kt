/*
 * Tells Moxy how to create and assign the activity's presenter. It reports a single field, gets
 * the instance from the activity's providePresenter, and writes it back into view.presenter.
 */
package com.tornetra.client.feature.announcements.view

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AnnouncementsActivity$$PresentersBinder` : PresenterBinder<AnnouncementsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AnnouncementsActivity>> {
        return mutableListOf(PresenterFieldBinding())
    }

    /**
     * The casts assume Moxy passes this activity and a presenter it obtained from
     * providePresenter.
     */
    inner class PresenterFieldBinding : PresenterField<AnnouncementsActivity>("presenter", null, AnnouncementsPresenter::class.java) {
        override fun bind(view: AnnouncementsActivity?, presenter: MvpPresenter<*>?) {
            bindPresenter(view as AnnouncementsActivity, presenter)
        }

        fun bindPresenter(view: AnnouncementsActivity, presenter: MvpPresenter<*>?) {
            view.presenter = presenter as AnnouncementsPresenter
        }

        override fun providePresenter(view: AnnouncementsActivity?): MvpPresenter<*> {
            return createPresenter(view as AnnouncementsActivity)
        }

        fun createPresenter(view: AnnouncementsActivity): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
