package app.dao;

import app.db.model.AdDbModel;

import java.util.List;

/**
 * The ad types the server enabled; the table holds one row per type.
 */
public interface AdDao {

    /**
     * An ad type already stored is replaced, so duplicates leave one row.
     */
    void insertAll(List<AdDbModel> items);

    List<AdDbModel> getAll();

    void clear();
}
