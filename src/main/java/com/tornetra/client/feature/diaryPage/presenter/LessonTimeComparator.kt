/*
 * Orders diary lessons by ascending sortIndex; shareDay uses this ordering.
 */
package com.tornetra.client.feature.diaryPage.presenter

import app.diary.data.DiaryLessonEntity

class LessonTimeComparator : Comparator<DiaryLessonEntity> {
    override fun compare(o1: DiaryLessonEntity, o2: DiaryLessonEntity) = compareValues(o1.sortIndex, o2.sortIndex)
}
