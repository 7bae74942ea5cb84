/*
 * Extension properties that turn view events into RxJava streams. Clicks are throttled to the
 * first event per 300 ms window, while spinner positions and text edits drop the value current at
 * subscription.
 */
package app.support

import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Menu item and view clicks pass the same 300 ms value to throttleFirst, so change both together.
 */
val MenuItem.menuItemClicks
    get() = com.jakewharton.rxbinding2.view.RxMenuItem.clicks(this)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/**
 * throttleFirst runs its timer on the computation scheduler, so observeOn moves emissions back to
 * the main thread.
 */
val View.viewClicks
    get() = com.jakewharton.rxbinding2.view.RxView.clicks(this)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())


/**
 * Drops the selection present at subscription, negative positions, and repeats of the same
 * position.
 */
val Spinner.spinnerSelections
    get() = com.jakewharton.rxbinding2.widget.RxAdapterView.itemSelections(this).skipInitialValue().filter { nonNegativeSelection ->
        nonNegativeSelection >= 0
    }.distinctUntilChanged()

val TextView.textChanges
    get() = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(this).skipInitialValue().map {
        // Copies the view's CharSequence into a String, so downstream gets the text as it was at
        // that change.
        it.toString()
    }
