/*
 * Moxy presenter binder for AnnouncementsFragment, declaring its single presenter field. Moxy
 * obtains the presenter through providePresenter, which calls the fragment's createPresenter, and
 * then passes the instance to bind, which casts it and assigns the fragment's presenter property.
 */
package com.tornetra.client.feature.announcements.view

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AnnouncementsFragment$$PresentersBinder` : PresenterBinder<AnnouncementsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AnnouncementsFragment>> {
        // Capacity one matches the single field added.
        val b = ArrayList<PresenterField<in AnnouncementsFragment>>(1)
        b.add(PresenterFieldBinding())
        return b
    }

    inner class PresenterFieldBinding : PresenterField<AnnouncementsFragment>("presenter", null, AnnouncementsPresenter::class.java) {

        override fun bind(target: AnnouncementsFragment, presenter: MvpPresenter<*>) {
            setPresenter(target, presenter)
        }

        fun setPresenter(target: AnnouncementsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as AnnouncementsPresenter
        }

        override fun providePresenter(target: AnnouncementsFragment): MvpPresenter<*> {
            return providePresenterFor(target)
        }

        fun providePresenterFor(target: AnnouncementsFragment): MvpPresenter<*> {
            return target.createPresenter()
        }

    }

}
