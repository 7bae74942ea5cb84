/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class EmptyMarker extends BaseFragmentScreen {

    public final static EmptyMarker INSTANCE = new EmptyMarker();

    public EmptyMarker() {
        super(null);
    }

}
