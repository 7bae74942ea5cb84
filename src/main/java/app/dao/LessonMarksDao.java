/*
 * Declares batch saving, a Single lookup by student and period, and wiping all lesson-marks rows.
 */
package app.dao;

import app.db.model.LessonMarksDbModel;

import java.util.List;

import io.reactivex.Single;

public interface LessonMarksDao {

    void insertAll(List<LessonMarksDbModel> items);

    Single<List<LessonMarksDbModel>> getLessonMarks(String studentId, String periodDays);

    void clear();
}
