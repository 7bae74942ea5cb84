package marks.entity

/**
 * Data-класс предназначен для передачи данных об оценках по дисциплине.
 *
 * [name] - название дисциплины.
 * [average] - средний балл.
 * [marks] - [MarkEntity] оценки.
 * [averageConvert] - конвертированный средний балл.
 * [averageColor] - цвет, в который будет окрашен средний балл.
 */
data class LessonMarksEntity(
    val name: String,
    val average: String,
    val averageConvert: Int?,
    val marks: List<MarkEntity>,
    val averageColor: String?
)
