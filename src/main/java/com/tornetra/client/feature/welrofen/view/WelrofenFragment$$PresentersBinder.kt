package com.tornetra.client.feature.welrofen.view

import com.tornetra.client.feature.welrofen.presenter.WelrofenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The fragment's one presenter field, created through its @ProvidePresenter method. */
class `WelrofenFragment$$PresentersBinder` : PresenterBinder<WelrofenFragment>() {

    override fun getPresenterFields(): List<PresenterField<in WelrofenFragment>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<WelrofenFragment>("presenter", null, WelrofenPresenter::class.java) {
        override fun bind(target: WelrofenFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WelrofenPresenter
        }

        override fun providePresenter(delegated: WelrofenFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
