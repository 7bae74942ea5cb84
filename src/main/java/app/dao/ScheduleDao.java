package app.dao;

import app.db.model.ScheduleDbModel;

import java.util.List;

import io.reactivex.Single;

/**
 * Schedule days are stored per student and date; loadSchedules reads through a Single,
 * getSchedules on the calling thread.
 */
public interface ScheduleDao {

    void insertAll(List<ScheduleDbModel> items);

    /**
     * The studentId is bound now. The query runs only when the Single is subscribed.
     */
    Single<List<ScheduleDbModel>> loadSchedules(String studentId);

    List<ScheduleDbModel> getSchedules(String studentId);

    void clear();
}
