package app.view.tree

import android.view.View
import android.view.ViewGroup

fun View.descendants(): Sequence<View> {
  return sequence {
    // The receiver comes first, so even a plain view yields a one-element sequence.
    yield(this@descendants)
    //If the View is a ViewGroup, recursively yield its children and their descendants.
    if (this@descendants is ViewGroup) {
      yieldAll(this@descendants.allDescendants)
    }
  }
}
