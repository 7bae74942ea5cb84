/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class DefaultMarker extends BaseFragmentScreen {

    public final static DefaultMarker INSTANCE = new DefaultMarker();

    public DefaultMarker() {
        super(null);
    }
}
