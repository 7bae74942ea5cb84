/*
 * Lets Moxy fill ExtraMenuItemFragment.presenter. getPresenterFields returns a one-item list with
 * a new PresenterFieldBinder on each call, and that binder's bind casts the instance and assigns
 * it.
 */
package com.tornetra.client.feature.seldeZa.view

import com.tornetra.client.feature.seldeZa.presenter.ExtraMenuItemPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The fragment's one presenter field, created through its @ProvidePresenter method. */
class `ExtraMenuItemFragment$$PresentersBinder` : PresenterBinder<ExtraMenuItemFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ExtraMenuItemFragment>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<ExtraMenuItemFragment>("presenter", null, ExtraMenuItemPresenter::class.java) {
        override fun bind(target: ExtraMenuItemFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field registers ExtraMenuItemPresenter::class.java; any
            // other class would throw.
            target.presenter = presenter as ExtraMenuItemPresenter
        }

        override fun providePresenter(delegated: ExtraMenuItemFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
