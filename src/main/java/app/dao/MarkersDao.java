/*
 * Declares batch saving, a Single lookup by student, and wiping all marker rows.
 */
package app.dao;

import com.tornetra.data.database.model.MarkersDbModel;

import java.util.List;

import io.reactivex.Single;

public interface MarkersDao {

    void insertAll(List<MarkersDbModel> items);

    Single<List<MarkersDbModel>> getMarkers(String studentId);

    void clear();
}
