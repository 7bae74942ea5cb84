package app.dao;

import androidx.annotation.Nullable;

import app.db.model.TargetingDbModel;

/**
 * Ad targeting values; each insert adds a row and getTargeting reads the newest one.
 */
public interface TargetingDao {

    void insert(TargetingDbModel item);

    @Nullable
    TargetingDbModel getTargeting();

    void clear();
}
