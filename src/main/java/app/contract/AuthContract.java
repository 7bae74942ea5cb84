/*
 * Merges the session-data and error-reporting contracts into one type for implementers.
 */
package app.contract;

public interface AuthContract extends AuthDataSource, AuthErrorListener {

}
