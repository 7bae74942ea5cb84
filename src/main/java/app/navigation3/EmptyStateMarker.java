/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class EmptyStateMarker extends BaseFragmentScreen {

    public final static EmptyStateMarker INSTANCE = new EmptyStateMarker();

    public EmptyStateMarker() {
        super(null);
    }
}
