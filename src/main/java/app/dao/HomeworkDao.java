package app.dao;

/**
 * Only clearing is exposed for the files table (homework and resource files).
 */
public interface HomeworkDao {

    /**
     * Removes every row of the files table in one call.
     */
    void clear();
}
