/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class ErrorMarker extends BaseFragmentScreen {

    public final static ErrorMarker INSTANCE = new ErrorMarker();

    public ErrorMarker() {
        super(null);
    }

}
