/*
 * Declares the Room database as an abstract class whose DAOs are abstract properties, filled in by
 * the implementation Room generates. clearAll and clearPartial empty tables by calling clear() on
 * a fixed list of DAOs one after another. They differ only in userSchoolsDao, so clearPartial
 * keeps the user's schools while emptying the other tables the two methods share.
 */
package com.tornetra.data.database

import androidx.room.RoomDatabase
import app.dao.AdDao
import app.dao.AnnouncementDao
import app.dao.DiaryDao
import app.dao.FinalGradesDao
import app.dao.HomeworkDao
import app.dao.LessonMarksDao
import app.dao.MarkersDao
import app.dao.MessagesDao
import app.dao.PeriodDao
import app.dao.ProfileUserInfoDao
import app.dao.ScheduleDao
import app.dao.SettingsDao
import app.dao.StorageDaoE
import app.dao.StorageDaoS
import app.dao.StorageDaoW
import app.dao.StorageDaoY
import app.dao.StudentDao
import app.dao.TargetingDao
import app.dao.UpdatesDao
import app.dao.UserDao
import app.dao.UserGroupDao
import app.dao.UserProfileDao
import app.dao.UserSchoolsDao
import app.dao.UserSubgroupDao

abstract class TornetraDatabase : RoomDatabase() {
    abstract val studentDao: StudentDao
    abstract val periodDao: PeriodDao
    abstract val scheduleDao: ScheduleDao
    /**
     * messageDao is typed UserProfileDao and is a separate property from messagesDao below, so
     * check the type before using either.
     */
    abstract val messageDao: UserProfileDao
    abstract val userDao: UserDao
    abstract val userSubgroupDao: UserSubgroupDao
    abstract val userGroupDao: UserGroupDao
    abstract val filesDao: HomeworkDao
    abstract val lessonMarksDao: LessonMarksDao
    abstract val announcementDao: AnnouncementDao
    abstract val diaryDao: DiaryDao
    abstract val updatesDao: UpdatesDao
    abstract val finalGradesDao: FinalGradesDao
    abstract val adDao: AdDao
    abstract val targetingDao: TargetingDao
    abstract val profileUserInfoDao: ProfileUserInfoDao
    abstract val userSchoolsDao: UserSchoolsDao
    abstract val markersDao: MarkersDao
    /**
     * messagesDao, settingsDao and the four storageDao properties are cleared by neither clearAll
     * nor clearPartial, so their data outlives both.
     */
    abstract val messagesDao: MessagesDao
    abstract val settingsDao: SettingsDao
    abstract val storageDaoE: StorageDaoE
    abstract val storageDaoS: StorageDaoS
    abstract val storageDaoW: StorageDaoW
    abstract val storageDaoY: StorageDaoY

    /**
     * The companion has no body, so clearAll below is an instance method and needs a database
     * object.
     */
    companion object
    /**
     * Calls clear() on eighteen DAOs in turn with no transaction opened here, so if one call
     * throws, earlier tables are already empty and later ones keep their rows.
     */
    fun clearAll() {
        studentDao.clear()
        periodDao.clear()
        scheduleDao.clear()
        messageDao.clear()
        userDao.clear()
        userSubgroupDao.clear()
        userGroupDao.clear()
        filesDao.clear()
        lessonMarksDao.clear()
        announcementDao.clear()
        diaryDao.clear()
        updatesDao.clear()
        finalGradesDao.clear()
        adDao.clear()
        targetingDao.clear()
        profileUserInfoDao.clear()
        userSchoolsDao.clear()
        markersDao.clear()
    }

    // Same as clearAll, but leaves userSchoolsDao untouched
    fun clearPartial() {
        // This list must match clearAll minus userSchoolsDao. A new DAO has to be added to both
        // methods, or clearPartial will silently skip it.
        studentDao.clear()
        periodDao.clear()
        scheduleDao.clear()
        messageDao.clear()
        userDao.clear()
        userSubgroupDao.clear()
        userGroupDao.clear()
        filesDao.clear()
        lessonMarksDao.clear()
        announcementDao.clear()
        diaryDao.clear()
        updatesDao.clear()
        finalGradesDao.clear()
        adDao.clear()
        targetingDao.clear()
        profileUserInfoDao.clear()
        markersDao.clear()
    }
}
