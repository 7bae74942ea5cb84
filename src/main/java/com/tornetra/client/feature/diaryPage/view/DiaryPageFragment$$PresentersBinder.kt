/*
 * Connects DiaryPageFragment to its DiaryPagePresenter for Moxy. getPresenterFields returns one
 * PresenterField tagged "presenter". Moxy calls its providePresenter, which asks the fragment to
 * build a presenter through createPresenter. Moxy then calls bind, which writes the presenter it
 * holds back into the fragment's presenter field.
 */
package com.tornetra.client.feature.diaryPage.view

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DiaryPageFragment$$PresentersBinder` : PresenterBinder<DiaryPageFragment>() {

    inner class PresenterFieldBinder : PresenterField<DiaryPageFragment>(
        "presenter",
        null,
        DiaryPagePresenter::class.java
    ) {

        override fun bind(container: DiaryPageFragment, presenter: MvpPresenter<*>) {
            assignPresenter(container, presenter)
        }

        override fun providePresenter(container: DiaryPageFragment): MvpPresenter<*> {
            return createPresenter(container)
        }

        fun assignPresenter(fragment: DiaryPageFragment, presenter: MvpPresenter<*>) {
            // The cast fails at runtime if Moxy passes anything other than a DiaryPagePresenter.
            fragment.presenter = presenter as DiaryPagePresenter
        }

        fun createPresenter(fragment: DiaryPageFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DiaryPageFragment>> {
        // The capacity of 1 matches the single field added below.
        val list = ArrayList<PresenterField<in DiaryPageFragment>>(1)
        list.add(PresenterFieldBinder())
        return list
    }
}
