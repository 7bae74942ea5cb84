package app.errors;

/** The account has no school to sign in to. */
public final class NoSchoolsException extends Exception {
}
