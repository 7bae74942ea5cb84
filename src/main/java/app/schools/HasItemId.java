/*
 * Declares a single accessor that returns an integer item id.
 */
package app.schools;

public interface HasItemId {

     int getItemId();
}
