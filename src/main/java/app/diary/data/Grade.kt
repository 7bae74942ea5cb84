/*
 * Holds one grade: period and value are always present, while comment, convert, title,
 * lessonComment and valueColor may be null.
 */
package app.diary.data

data class Grade(val period: String, val value: String, val comment: String?, val convert: Int?, val title: String?, val lessonComment: String?, val valueColor: Int?) {
    override fun toString(): String {
        return "GradeEntity(period=$period, value=$value, comment=$comment, convert=$convert, title=$title, lessonComment=$lessonComment, valueColor=$valueColor)"
    }
}
