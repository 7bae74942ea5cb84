/*
 * Supplies Moxy with the one presenter field of UpdatesFragment, the property named "presenter" of
 * type UpdatesPresenter. Moxy reads the list from getPresenterFields, then creates the presenter
 * through the fragment's own providePresenter and assigns it back through bind.
 */
package com.tornetra.client.feature.updates.view

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UpdatesFragment$$PresentersBinder` : PresenterBinder<UpdatesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UpdatesFragment>> {
        // Sized for the single field that is added.
        val result: MutableList<PresenterField<UpdatesFragment>> = ArrayList(1)
        result.add(PresenterFieldBinding())
        return result
    }

    inner class PresenterFieldBinding :
        PresenterField<UpdatesFragment>("presenter", null, UpdatesPresenter::class.java) {
        fun bindPresenter(target: UpdatesFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as UpdatesPresenter
        }

        fun createPresenter(target: UpdatesFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

        override fun bind(target: UpdatesFragment, presenter: MvpPresenter<*>) {
            bindPresenter(target, presenter)
        }

        override fun providePresenter(target: UpdatesFragment): MvpPresenter<*> {
            return createPresenter(target)
        }
    }
}
