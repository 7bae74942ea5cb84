/*
 * Tells Moxy that DiaryFragment has one presenter field, tagged "presenter" with a null id, and
 * fills it with a DiaryPresenter from the fragment's createPresenter.
 */
package com.tornetra.client.feature.diary.view

import com.tornetra.client.feature.diary.presenter.DiaryPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DiaryFragment$$PresentersBinder` : PresenterBinder<DiaryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DiaryFragment>> = mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<DiaryFragment>("presenter", null, DiaryPresenter::class.java) {
        override fun bind(target: DiaryFragment, presenter: MvpPresenter<*>) {
            // The cast relies on createPresenter returning a DiaryPresenter.
            target.presenter = presenter as DiaryPresenter
        }

        // The instance comes from the fragment's @ProvidePresenter method.
        override fun providePresenter(delegated: DiaryFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
