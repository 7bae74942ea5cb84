package app.errors;

/**
 * An error the API reported for a request; the authorization screen's error handler leaves it
 * unhandled.
 */
public final class ApiError extends Exception {
}
