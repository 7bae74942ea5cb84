package com.tornetra.client.feature.solretix.view

import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityGosAuthorizationBinding

class ViewBindingFactory(private val activity: AppCompatActivity) : () -> ActivityGosAuthorizationBinding {
    /**
     * Inflates with no parent, so the caller has to attach the root view.
     */
    override fun invoke(): ActivityGosAuthorizationBinding = ActivityGosAuthorizationBinding.inflate(activity.layoutInflater)
}
