package app.dao;

import app.db.model.UserGroupDbModel;

import java.util.List;

import io.reactivex.Single;

/**
 * The receiver groups of the user, with their users and subgroups stored inside each row.
 */
public interface UserGroupDao {

    /**
     * The whole list is written in one transaction; a group with the same id replaces the stored
     * one.
     */
    void saveAll(List<UserGroupDbModel> items);

    /**
     * Emits an empty list when nothing is stored.
     */
    Single<List<UserGroupDbModel>> getAll();

    void clear();
}
