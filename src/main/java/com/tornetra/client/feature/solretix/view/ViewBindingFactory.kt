/*
 * Inflates the sign-in screen's binding from the given activity's layout inflater, with no parent
 * view.
 */
package com.tornetra.client.feature.solretix.view

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivitySolreTixBinding

class ViewBindingFactory(private val activity: AppCompatActivity) : () -> ActivitySolreTixBinding {
    override fun invoke(): ActivitySolreTixBinding = ActivitySolreTixBinding.inflate(activity.layoutInflater)
}
