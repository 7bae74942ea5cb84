package app.dao;

import androidx.annotation.Nullable;

import app.db.model.StudentDbModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The students of the signed-in user; getAll and observeAll emit the whole table again after each
 * change to it.
 */
public interface StudentDao {

    void saveAll(List<StudentDbModel> items);

    /**
     * A null id binds NULL in the query, so null is returned.
     */
    @Nullable
    StudentDbModel findById(String id);

    Flowable<List<StudentDbModel>> getAll();

    Flowable<List<StudentDbModel>> observeAll();

    void clear();
}
