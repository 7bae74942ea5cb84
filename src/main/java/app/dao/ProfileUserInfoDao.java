package app.dao;

import androidx.annotation.Nullable;

import app.db.model.ProfileUserInfoDbModel;

/**
 * Profile information, one row per user id.
 */
public interface ProfileUserInfoDao {

    /**
     * A write for a user id already stored replaces that row.
     */
    void saveProfileUserInfo(ProfileUserInfoDbModel item);

    /**
     * A null userId matches no row, so it yields null.
     */
    @Nullable
    ProfileUserInfoDbModel getProfileUserInfo(String userId);

    void clear();
}
