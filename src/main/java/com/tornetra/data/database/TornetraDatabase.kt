package com.tornetra.data.database

import androidx.room.RoomDatabase
import dao.AttendanceDao
import dao.ClassDao
import dao.CommentDao
import app.dao.FinalGradesDao
import dao.HomeworkDao
import dao.LessonDao
import app.dao.LessonMarksDao
import dao.MarkDao
import app.dao.MarkersDao
import dao.ScheduleDao
import app.dao.StudentDao
import dao.StudentProfileDao
import dao.SubjectDao
import dao.TeacherDao
import app.dao.UserGroupDao
import app.dao.UserProfileDao
import app.dao.UserSubgroupDao

/**
 * Room database with one abstract DAO property per table; Room generates the implementations.
 */
abstract class TornetraDatabase : RoomDatabase() {
    abstract val gradeDao: StudentDao
    abstract val subjectDao: SubjectDao
    abstract val scheduleDao: ScheduleDao
    abstract val resourceDao: UserProfileDao
    abstract val classDao: ClassDao
    abstract val periodDao: UserGroupDao
    abstract val fileDao: UserSubgroupDao
    abstract val topicDao: LessonMarksDao
    abstract val markDao: MarkDao
    abstract val lessonDao: LessonDao
    abstract val attendanceDao: AttendanceDao
    abstract val onlineLessonDao: FinalGradesDao
    abstract val homeworkDao: HomeworkDao
    abstract val studentProfileDao: StudentProfileDao
    abstract val teacherDao: TeacherDao
    abstract val commentDao: CommentDao
    abstract val attachmentDao: MarkersDao

    companion object
    /**
     * Each clear runs on its own, in this order. If one throws, tables already cleared stay empty
     * and the later ones keep their rows.
     */
    fun clearAll() {
        gradeDao.clear()
        subjectDao.clear()
        scheduleDao.clear()
        resourceDao.clear()
        classDao.clear()
        periodDao.clear()
        fileDao.clear()
        topicDao.clear()
        markDao.clear()
        lessonDao.clear()
        attendanceDao.clear()
        onlineLessonDao.clear()
        homeworkDao.clear()
        studentProfileDao.clear()
        teacherDao.clear()
        commentDao.clear()
        attachmentDao.clear()
    }

    // Same as clearAll, but leaves commentDao untouched
    fun clearPartial() {
        // This list must match clearAll minus commentDao. A new DAO has to be added to both
        // methods, or clearPartial will silently skip it.
        gradeDao.clear()
        subjectDao.clear()
        scheduleDao.clear()
        resourceDao.clear()
        classDao.clear()
        periodDao.clear()
        fileDao.clear()
        topicDao.clear()
        markDao.clear()
        lessonDao.clear()
        attendanceDao.clear()
        onlineLessonDao.clear()
        homeworkDao.clear()
        studentProfileDao.clear()
        teacherDao.clear()
        attachmentDao.clear()
    }
}
