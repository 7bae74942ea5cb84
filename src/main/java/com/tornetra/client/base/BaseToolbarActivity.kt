/*
 * Sets a Toolbar as the action bar with an up arrow. Pressing that arrow finishes the activity
 * instead of navigating to a parent.
 */
package com.tornetra.client.base

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

abstract class BaseToolbarActivity: BaseActivity() {

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    open fun setToolbarTitle(title: String) {
        supportActionBar?.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing and returning true consumes the event, so the superclass never sees the
            // home item.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
