package app.dao;

import androidx.annotation.Nullable;

import app.db.model.AnnouncementDbModel;

import java.util.List;

import io.reactivex.Single;

/**
 * Cached announcements keyed by announcementId; findById and getAll read synchronously, getById
 * through a Single that fails with EmptyResultSetException when the row is missing.
 */
public interface AnnouncementDao {

    /**
     * Rows whose announcementId is already stored are replaced.
     */
    void insertAll(List<AnnouncementDbModel> items);

    void insert(AnnouncementDbModel item);

    /**
     * Null when no row matches, including for a null id.
     */
    @Nullable
    AnnouncementDbModel findById(String id);

    List<AnnouncementDbModel> getAll();

    Single<AnnouncementDbModel> getById(String id);

    void clear();
}
