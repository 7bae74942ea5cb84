/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class SuccessMarker extends BaseFragmentScreen {

    public final static SuccessMarker INSTANCE = new SuccessMarker();

    public SuccessMarker() {
        super(null);
    }

}
