/*
 * Declares batch saving, reading all final-grades rows as a Single, and wiping them.
 */
package app.dao;

import app.db.model.FinalGradesDbModel;

import java.util.List;

import io.reactivex.Single;

public interface FinalGradesDao {

    void insertAll(List<FinalGradesDbModel> items);

    Single<List<FinalGradesDbModel>> getFinalGrades();

    void clear();
}
