/*
 * Pairs a required string value with a list of SchoolFile items.
 */
package app.diary.data

data class DiaryHomeworkEntity(val value: String, val filesAndResources: List<SchoolFile>)
