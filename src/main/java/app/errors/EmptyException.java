/*
 * Declares a checked exception that carries no message and no cause.
 */
package app.errors;

public final class EmptyException extends Exception {

    public EmptyException() {}

}
