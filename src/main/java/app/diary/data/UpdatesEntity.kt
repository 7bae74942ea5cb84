/*
 * Groups two star-projected lists, latest and old, whose elements are read as Any?.
 */
package app.diary.data

data class UpdatesEntity(val latest: List<*>, val old: List<*>)
