/*
 * Declares a BaseFragmentScreen subtype with a shared INSTANCE, built with a null argument.
 */
package app.navigation3;

public final class RetryMarker extends BaseFragmentScreen {

    public final static RetryMarker INSTANCE = new RetryMarker();

    public RetryMarker() {
        super(null);
    }

}
