package app.contract;

import og.o_2;

/**
 * Supplies the current token and session object for authorization.
 */
public interface AuthDataSource {
    String getToken();

    o_2 getSession();
}
