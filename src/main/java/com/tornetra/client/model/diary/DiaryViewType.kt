/*
 * Models each kind of row in the diary list as a subtype of one sealed class. Each row provides
 * two checks: contentKey returns a string built from its fields, and isSameContent compares the
 * shown fields with another row. isSameContent returns false whenever the other row is a different
 * subtype. Homework can also be written to and read from a Parcel, and its read order must mirror
 * its write order field for field.
 */
package com.tornetra.client.model.diary

import android.os.Parcel
import android.os.Parcelable
import com.tornetra.client.model.FileViewModel
import feature.marks.MarkViewModel
import app.diary.data.OnlineLesson.OnlineLessonStatus
import utils.filesKey
import utils.marksKey

/**
 * Базовый класс для разных типов View.
 */
sealed class DiaryViewType {
    /**
     * Built by joining fields into a string with no separators. Six of the nine subtypes add their
     * class simple name, so those rows at the same timestamp still get different keys.
     */
    abstract fun contentKey(): String
    /**
     * Each implementation first rejects a different subtype, then compares only the fields it
     * lists. Fields left out of a check do not count toward this result.
     */
    abstract fun isSameContent(to: DiaryViewType): Boolean

    /**
     * ряд урока
     */
    data class LessonInfo(
        val timestamp: Long,
        val num: String,
        val name: String,
        val time: String,
        val isTop: Boolean,
        val isBottom: Boolean,
        val roomNumber: String
    ) : DiaryViewType() {

        /**
         * For example, timestamp 1000, num "2", time "9:00" and name "Math" give
         * "10002LessonInfo9:00Math".
         */
        override fun contentKey() = timestamp.toString() + num + LessonInfo::class.java.simpleName + time + name

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is LessonInfo) return false
            // Timestamp and num are not compared here. They only take part through contentKey.
            return name == to.name &&
                    time == to.time &&
                    isTop == to.isTop &&
                    isBottom == to.isBottom &&
                    roomNumber == to.roomNumber
        }
    }

    /**
     * ряд даты
     */
    data class DayTitle(val timestamp: Long, val text: String, val haveShareButton: Boolean) :
        DiaryViewType() {

        override fun contentKey() = timestamp.toString() + DayTitle::class.java.simpleName

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is DayTitle) return false
            return timestamp == to.timestamp &&
                    text == to.text &&
                    haveShareButton == to.haveShareButton
        }
    }


    /**
     * ряд с названием праздника
     */
    data class HolidayName(val timestamp: Long, val holidayName: String) : DiaryViewType() {

        override fun contentKey() = timestamp.toString() + HolidayName::class.java.simpleName

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is HolidayName) return false
            return timestamp == to.timestamp &&
                    holidayName == to.holidayName
        }
    }


    /**
     * Заглушка для каникул (выходных)
     */
    data class VacationStub(val timestamp: Long) : DiaryViewType() {

        override fun contentKey() = timestamp.toString() + VacationStub::class.java.simpleName

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is VacationStub) return false
            return timestamp == to.timestamp
        }
    }

    /**
     * Ссылка на онлайн урок
     */
    data class OnlineLesson(
        val timestamp: Long,
        val num: String,
        val status: OnlineLessonStatus,
        val link: String
    ) : DiaryViewType() {

        /**
         * There is no class name here, so the key relies on status.name and link. If the status
         * changes, the key changes too.
         */
        override fun contentKey() = timestamp.toString() + num + status.name + link

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is OnlineLesson) return false
            return status == to.status &&
                    link == to.link
        }
    }


    /**
     * ряд с оценками
     */
    data class Marks(
        val timestamp: Long,
        val num: String,
        val marks: List<MarkViewModel>,
        val isBottom: Boolean
    ) : DiaryViewType() {

        /**
         * The key leaves out the marks themselves. A change in marks shows up only in
         * isSameContent, through marksKey.
         */
        override fun contentKey() = timestamp.toString() + num + isBottom


        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is Marks) return false
            return marksKey(marks) == marksKey(to.marks)
        }
    }

    /**
     * карта с рекламой
     */
    data class Ad(
        val timestamp: Long,
        val blockId: String,
        val params: Map<String, String>,
        val width: Int,
        val height: Int
    ) : DiaryViewType() {

        /**
         * The params map is added through its string form, so its entry order becomes part of the
         * key.
         */
        override fun contentKey() = Ad::class.java.simpleName + timestamp + blockId + params + width + height

        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is Ad) return false
            // Params are compared by their toString output. Two maps with the same entries in a
            // different iteration order therefore count as different.
            return blockId == to.blockId &&
                    params.toString() == to.params.toString() &&
                    width == to.width &&
                    height == to.height
        }
    }

    /**
     * тема
     */
    data class Topic(val num: String, val timestamp: Long, val text: String, val isBottom: Boolean) :
        DiaryViewType() {

        /**
         * Text is part of the key, so edited topic text yields a new key and not just a content
         * change.
         */
        override fun contentKey() = timestamp.toString() + num + text


        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is Topic) return false
            return text == to.text && isBottom == to.isBottom
        }
    }


    /**
     * ДЗ
     */
    data class Homework(
        val timestamp: Long,
        val num: String,
        val text: String,
        val filesAndResources: List<FileViewModel>,
        val isBottom: Boolean
    ) : DiaryViewType(), Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Homework> = object : Parcelable.Creator<Homework> {

                override fun createFromParcel(inParcel: Parcel): Homework {
                    val timestamp = inParcel.readLong()
                    // The non-null assertion matches writeToParcel, which writes num and text from
                    // non-null properties.
                    val num = inParcel.readString()!!
                    val text = inParcel.readString()!!
                    // The file count is written before the files, so exactly that many
                    // FileViewModel entries are read next, in the same order.
                    val size = inParcel.readInt()
                    val filesAndResources = ArrayList<FileViewModel>(size)
                    for (i in 0 until size) filesAndResources.add(FileViewModel.CREATOR.createFromParcel(inParcel))
                    // isBottom is read last because writeToParcel writes it after the files. Any
                    // nonzero int reads as true.
                    return Homework(timestamp, num, text, filesAndResources, inParcel.readInt() != 0)
                }

                override fun newArray(size: Int) = arrayOfNulls<Homework>(size)
            }
        }

        /**
         * filesKey folds the attached files into the key, so a change in files changes the key.
         */
        override fun contentKey() =
            Homework::class.java.simpleName + timestamp + num + text + isBottom + filesKey(filesAndResources)


        override fun isSameContent(to: DiaryViewType): Boolean {
            if (to !is Homework) return false
            return num == to.num &&
                    timestamp == to.timestamp &&
                    text == to.text &&
                    filesKey(filesAndResources) == filesKey(to.filesAndResources) &&
                    isBottom == to.isBottom
        }

        /**
         * Returns 0, meaning the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(timestamp)
            out.writeString(num)
            out.writeString(text)
            out.writeInt(filesAndResources.size)
            // Each file writes itself inline, and createFromParcel reads it back with
            // FileViewModel.CREATOR.
            for (r in filesAndResources) r.writeToParcel(out, flags)
            // Stored as 1 or 0 because Parcel here uses an int for the flag, and reading compares
            // it with 0.
            out.writeInt(if (isBottom) 1 else 0)
        }
    }
}
