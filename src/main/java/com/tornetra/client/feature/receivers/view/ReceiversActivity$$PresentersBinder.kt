/*
 * Gives Moxy a list with one anonymous PresenterField for ReceiversActivity.presenter. Its
 * providePresenter gets the instance from the activity's createPresenter, and its bind assigns the
 * presenter Moxy hands back.
 */
package com.tornetra.client.feature.receivers.view

import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the receivers screen's presenter field, in the form Moxy's processor would generate.
 */
class `ReceiversActivity$$PresentersBinder` : PresenterBinder<ReceiversActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReceiversActivity>> {
        // Capacity 1 matches the single field added.
        return ArrayList<PresenterField<in ReceiversActivity>>(1).apply {
            add(object : PresenterField<ReceiversActivity>(
                "presenter", null, ReceiversPresenter::class.java
            ) {
                override fun bind(target: ReceiversActivity, presenter: MvpPresenter<*>?) {
                    // presenter is typed nullable, but the cast requires a non-null
                    // ReceiversPresenter; null or another class throws.
                    target.presenter = presenter as ReceiversPresenter
                }

                override fun providePresenter(targetActivity: ReceiversActivity) = targetActivity.createPresenter()
            })
        }
    }
}
