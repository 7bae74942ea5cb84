package app.dao;

/**
 * Only clearing is exposed for the user table.
 */
public interface UserDao {

    /**
     * Deletes every row of the user table in one transaction.
     */
    void clear();
}
