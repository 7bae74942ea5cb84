/*
 * Declares a single accessor that returns a string title.
 */
package app.prinotor;

public interface DivTitled {

    String getTitle();
}
