package app.dao;

import app.db.model.DiaryDbModel;

import java.util.List;

import io.reactivex.Single;

/**
 * Diary days are stored per student and date; clear removes the days of every student.
 */
public interface DiaryDao {

    void insertAll(List<DiaryDbModel> items);

    /**
     * Emits the diary days stored for one student.
     */
    Single<List<DiaryDbModel>> getDiary(String studentId);

    void clear();
}
