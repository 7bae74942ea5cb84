package ui

import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.support.spinnerSelections
import app.support.textChanges as supportTextChanges
import io.reactivex.Observable
import rx.view.MenuItemClicks
import rx.view.ViewClicks

/**
 * Clicks and text changes as RxJava 2 observables, over the own click observables in rx.view and
 * the text and spinner streams in app.support.
 */
object ViewObservables {

    /**
     * Calls the View extension below, since this member takes the view as an argument.
     */
    fun clicks(view: View): Observable<Any> = view.clicks()

    fun textChanges(view: TextView): Observable<String> = view.textChanges()
}

/**
 * Subscribing replaces the view's click listener; disposing removes it.
 */
@Suppress("UNCHECKED_CAST")
fun View.clicks(): Observable<Any> = ViewClicks.clicks(this) as Observable<Any>

@Suppress("UNCHECKED_CAST")
fun MenuItem.clicks(): Observable<Any> = MenuItemClicks.clicks(this) as Observable<Any>

/**
 * The same stream as clicks(), under another name.
 */
fun MenuItem.itemClicks(): Observable<Any> = clicks()

/**
 * The text after each change, without the text the field holds at subscription.
 */
fun TextView.textChanges(): Observable<String> = supportTextChanges

/**
 * Non-negative selected positions, without the selection held at subscription and without
 * repeats.
 */
fun Spinner.itemSelections(): Observable<Int> = spinnerSelections
