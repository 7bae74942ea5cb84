package app.dao;

import app.db.model.PeriodDbModel;

import java.util.List;

import io.reactivex.Single;

/**
 * Study periods are stored per student and period name.
 */
public interface PeriodDao {

    /**
     * Emits one period, or fails when that student has none by that name.
     */
    Single<PeriodDbModel> loadPeriod(String studentId, String periodName);

    void insertPeriods(List<PeriodDbModel> items);

    Single<List<PeriodDbModel>> getPeriods(String studentId);

    void clear();
}
