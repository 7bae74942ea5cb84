/*
 * A WebView that asks its parents to stop intercepting touch events once it over-scrolls, so
 * gestures that continue past the content edge stay with the web page.
 */
package com.tornetra.client.custom.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollableWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // keeps parent views from intercepting touch events after an over-scroll
        requestDisallowInterceptTouchEvent(true)
    }
}
