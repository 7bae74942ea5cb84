package app.dao;

import app.db.model.UserSchoolsDbModel;

import io.reactivex.Single;

/**
 * The schools of the user, kept as one row; getSchools fails with EmptyResultSetException while the
 * table is empty.
 */
public interface UserSchoolsDao {

    void insert(UserSchoolsDbModel item);

    /**
     * Emits EmptyResultSetException, not an empty value, while no row is stored.
     */
    Single<UserSchoolsDbModel> getSchools();

    void clear();
}
