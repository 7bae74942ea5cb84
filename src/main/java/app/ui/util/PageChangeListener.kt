/*
 * Adapts ViewPager2's page-change callback to three optional lambdas and passes each callback's
 * arguments unchanged to its matching lambda. Callers supply only the events they need, usually as
 * named arguments; the rest default to shared no-op objects.
 */
package app.ui.util

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = NoOpPageScrolled,
    onPageScrollStateChanged: (state: Int) -> Unit = NoOpScrollStateChanged,
    onPageSelected: (position: Int) -> Unit = NoOpPageSelected,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * The lambdas share names with the overridden methods, so each override calls the property
     * through invoke and does not call itself.
     */
    private val onPageScrolled = onPageScrolled
    private val onPageScrollStateChanged = onPageScrollStateChanged
    private val onPageSelected = onPageSelected

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChanged.invoke(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }

    /**
     * Singleton objects implement the function types, so each default is one shared instance and
     * not a new lambda per listener.
     */
    private object NoOpPageScrolled : (Int, Float, Int) -> Unit {
        override fun invoke(p1: Int, p2: Float, p3: Int) {}
    }

    private object NoOpScrollStateChanged : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private object NoOpPageSelected : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }
}
