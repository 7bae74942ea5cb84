/*
 * Only Started and Created statuses count as an active online lesson.
 */
package app.data.mapper

import app.diary.data.OnlineLesson.OnlineLessonStatus

fun OnlineLessonStatus.isActive(): Boolean {
    return this == OnlineLessonStatus.Started || this == OnlineLessonStatus.Created
}
