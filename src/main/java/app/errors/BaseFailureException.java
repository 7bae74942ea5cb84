/*
 * Declares an abstract checked exception base type that has no members of its own.
 */
package app.errors;

public abstract class BaseFailureException extends Exception {
}
