package app.support

import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import java.util.concurrent.TimeUnit
import rg.a_2

/**
 * Menu item and view clicks pass the same 300 ms value to O, so change both together.
 */
val MenuItem.menuItemClicks
    get() = yd.b_2.a(this)
        .O(300L, TimeUnit.MILLISECONDS)
        .D(a_2.a())

val View.viewClicks
    get() = yd.c_2.a(this)
        .O(300L, TimeUnit.MILLISECONDS)
        .D(a_2.a())


val Spinner.spinnerSelections
    get() = zd.b_2.a(this).W().r { nonNegativeSelection ->
        nonNegativeSelection >= 0
    }.k()

val TextView.textChanges
    get() = zd.c_2.a(this).W().A {
        it.toString()
    }
