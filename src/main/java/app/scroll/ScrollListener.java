/*
 * Callbacks for scroll start, end and page changes by position, overscroll by delta, and reaching
 * the top or bottom.
 */
package app.scroll;

public interface ScrollListener {
    void onScrollStart(int position);
    void onScrollEnd(int position);
    void onPageChanged(int position);
    void onOverscroll(int delta);
    void onTop();
    void onBottom();
}
