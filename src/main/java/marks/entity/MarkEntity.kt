package marks.entity

import java.util.Date

/**
 * Data-класс предназначен для передачи данных об оценке.
 *
 * [value] - значение оценки.
 * [comment] - комментарий к оценке.
 * [date] - дата оценки.
 * [weight] - вес оценки.
 * [weightFloat] - численное значение веса.
 * [title] - заголовок оценки.
 * [convert] - конвертированная оценка.
 * [lessonComment] - комментарий к уроку.
 * [valueColor] - цвет, в который будет окрашена оценка.
 * [maxMark] - максимальная оценка.
 */
data class MarkEntity(
        val value: String,
        val comment: String?,
        val date: Date,
        val weight: String?,
        val weightFloat: Double?,
        val title: String?,
        val convert: Int?,
        val lessonComment: String?,
        val valueColor: Int?,
        val maxMark: String?
)
