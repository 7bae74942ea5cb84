/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class LoadingMarker extends BaseFragmentScreen {

    public final static LoadingMarker INSTANCE = new LoadingMarker();

    public LoadingMarker() {
        super(null);
    }

}
