/*
 * Declares a checked exception that holds only the message it is given.
 */
package app.errors;

public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
