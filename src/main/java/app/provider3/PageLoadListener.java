/*
 * Single callback asking the implementer to load the next page.
 */
package app.provider3;

public interface PageLoadListener {

    void loadNextPage();
}
