/*
 * Lists the one presenter field Moxy fills in AnnouncementInfoActivity. PresenterFieldBinding tags
 * it "presenter" with a null id, creates the presenter through the activity and stores it back by
 * cast.
 */
package com.tornetra.client.feature.announcementInfo.view

import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that fills the activity's presenter field; the presenter comes from
 * providePresenter, that is from the injected provider.
 */
class `AnnouncementInfoActivity$$PresentersBinder` : PresenterBinder<AnnouncementInfoActivity>() {
    inner class PresenterFieldBinding : PresenterField<AnnouncementInfoActivity>("presenter", null, AnnouncementInfoPresenter::class.java) {
        override fun bind(target: AnnouncementInfoActivity, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning an AnnouncementInfoPresenter.
            target.presenter = presenter as AnnouncementInfoPresenter
        }

        override fun providePresenter(target: AnnouncementInfoActivity): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AnnouncementInfoActivity>> =
        mutableListOf(PresenterFieldBinding())
}
