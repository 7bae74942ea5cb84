package app.dao;

import androidx.annotation.Nullable;

import app.db.model.UpdatesDbModel;

import io.reactivex.Single;

/**
 * One row of updates per student; loadUpdates fails with EmptyResultSetException when the student
 * has none, findUpdates returns null.
 */
public interface UpdatesDao {

    /**
     * A row with the same studentId is replaced, so each student keeps one row.
     */
    void saveUpdates(UpdatesDbModel item);

    Single<UpdatesDbModel> loadUpdates(String studentId);

    @Nullable
    UpdatesDbModel findUpdates(String studentId);

    /**
     * Removes the rows of every student, not of one.
     */
    void clear();
}
