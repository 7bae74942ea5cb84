/*
 * Keeps scroll geometry for a sticky element and turns scroll events into ScrollListener
 * callbacks. onUserScroll sets the user-scroll flag, then runs updateStickyPosition and
 * applyStickyOffset in turn. onScrollChanged routes through setScrollBounds until that flag is set
 * and recomputes inline afterwards.
 */
package app.scroll2

import app.providers.ResourceProvider
import app.providers.ScreenInfoProvider
import app.scroll.ScrollListener

/**
 * Контроллер sticky-скролла: распределяет события прокрутки между
 * методами [ScrollListener].
 */
class StickyScrollController(
    private val mStickyScrollPresentation: ScrollListener,
    screenInfoProvider: ScreenInfoProvider,
    private val mTypedArrayResourceProvider: ResourceProvider,
) {
    private val screenHeight: Int = screenInfoProvider.getScreenHeight()

    /**
     * Offset stored by setScrollBounds; method parameters named scrollY shadow it.
     */
    private var scrollY = 0
    private var stickyTranslation = 0
    private var contentHeight = 0
    private var stickyHeight = 0
    private var isStuck = false
    private var isScrollUp = false
    private var isUserScroll = false

    fun isUserScroll(): Boolean = isUserScroll

    fun updateStickyPosition(scrollY: Int) {
        // Example after setScrollBounds(200, 3000) with screenHeight 1000: the limit is 3000 -
        // 1000 + 200 = 2200. A value of 2500 calls onTop, while 1000 calls onPageChanged(-2200 +
        // 1000 = -1200).
        if (scrollY > contentHeight - screenHeight + this.scrollY) {
            mStickyScrollPresentation.onTop()
            isStuck = false
        } else {
            mStickyScrollPresentation.onPageChanged(stickyTranslation + scrollY)
            isStuck = true
        }
    }

    fun applyStickyOffset(scrollY: Int) {
        // stickyHeight stays 0 until setStickyHeight is called; with a height of 150, scrollY 400
        // gives onScrollStart(250) and scrollY 100 gives onBottom.
        if (scrollY > stickyHeight) {
            mStickyScrollPresentation.onScrollStart(scrollY - stickyHeight)
            isScrollUp = true
        } else {
            mStickyScrollPresentation.onBottom()
            isScrollUp = false
        }
    }

    fun setScrollBounds(scrollY: Int, contentHeight: Int) {
        this.scrollY = scrollY
        this.contentHeight = contentHeight
        stickyTranslation = screenHeight - contentHeight - scrollY

        // With the numbers above, 3000 > 1000 - 200 = 800, so this sends onPageChanged(-2200);
        // shorter content sends nothing, although the translation is still stored.
        if (contentHeight > screenHeight - scrollY) {
            mStickyScrollPresentation.onPageChanged(stickyTranslation)
            isStuck = true
        }
    }

    fun setStickyHeight(height: Int) {
        stickyHeight = height
    }

    fun applyPageOffsets(top: Int, bottom: Int) {
        val dimension = mTypedArrayResourceProvider.getDimension(top)
        if (dimension != 0) {
            mStickyScrollPresentation.onScrollEnd(dimension)
        }

        val bottomDimension = mTypedArrayResourceProvider.getDimension(bottom)
        if (bottomDimension != 0) {
            mStickyScrollPresentation.onOverscroll(bottomDimension)
        }

        // The provider is cleared after both lookups, even when both dimensions were 0 and no
        // callback fired.
        mTypedArrayResourceProvider.clear()
    }

    /** Отмечает пользовательскую прокрутку и пересчитывает положение sticky-элемента. */
    fun onUserScroll(scrollY: Int) {
        isUserScroll = true
        updateStickyPosition(scrollY)
        applyStickyOffset(scrollY)
    }

    /** Пересчитывает границы; до пользовательской прокрутки — через [setScrollBounds]. */
    fun onScrollChanged(scrollPosition: Int, dy: Int) {
        if (isUserScroll) {
            stickyTranslation = screenHeight - scrollPosition - scrollY
            contentHeight = scrollPosition

            // Here scrollPosition becomes the content height, and dy, not that height, is compared
            // with screenHeight minus the stored offset. With screenHeight 1000 and offset 200, dy
            // 900 gives onPageChanged, while dy 500 gives onTop.
            if (dy > screenHeight - scrollY) {
                mStickyScrollPresentation.onPageChanged(stickyTranslation)
                isStuck = true
            } else {
                mStickyScrollPresentation.onTop()
                isStuck = false
            }
        } else {
            // Passing the stored offset back leaves it unchanged, so only contentHeight and the
            // translation are updated.
            setScrollBounds(scrollY, scrollPosition)
        }
    }

    fun setUserScroll(value: Boolean) {
        isUserScroll = value
    }
}
