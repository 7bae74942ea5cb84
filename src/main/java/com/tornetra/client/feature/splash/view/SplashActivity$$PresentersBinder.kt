/*
 * Tells Moxy how to create and assign the SplashActivity presenter: one field entry builds the
 * presenter through the activity's providePresenterInstance and writes it back into the activity's
 * presenter field.
 */
package com.tornetra.client.feature.splash.view

import com.tornetra.client.feature.splash.presenter.SplashPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> = mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<SplashActivity>("presenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            target.setPresenter(presenter)
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> = delegated.getActivityPresenter()
    }

    fun SplashActivity.setPresenter(p: MvpPresenter<*>) {
        // The cast throws ClassCastException if Moxy hands over a presenter that is not a
        // SplashPresenter.
        presenter = p as SplashPresenter
    }

    fun SplashActivity.getActivityPresenter(): MvpPresenter<*> = providePresenterInstance()

}
