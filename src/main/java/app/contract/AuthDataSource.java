/*
 * Supplies a token string and an untyped RxJava Observable carrying the session.
 */
package app.contract;

import io.reactivex.Observable;

public interface AuthDataSource {
    String getToken();

    Observable getSession();
}
