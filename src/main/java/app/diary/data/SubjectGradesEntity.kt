/*
 * Pairs a name with a star-projected list whose elements are read as Any?.
 */
package app.diary.data

data class SubjectGradesEntity(val name: String, val gradesEntity: List<*>)
