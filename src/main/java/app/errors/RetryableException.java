/*
 * Declares a checked exception that carries a message and a retryable flag fixed at construction,
 * readable from the public field or through isRetryable.
 */
package app.errors;

public final class RetryableException extends Exception {

    public final boolean retryable;

    public RetryableException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public final boolean isRetryable() {
        return retryable;
    }
}
