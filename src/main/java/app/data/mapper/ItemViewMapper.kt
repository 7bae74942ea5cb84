/*
 * Converts school entities into view models holding domain, name and region, and turns a null list
 * into an empty one.
 */
package app.data.mapper

import app.diary.data.SchoolsEntity
import app.model.SchoolsViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ItemViewMapper @Inject constructor() {

    fun toItem(from: SchoolsEntity) = SchoolsViewModel(from.domain, from.name, from.region)

    fun toItems(list: List<SchoolsEntity>?) = list?.map { toItem(it) } ?: emptyList()
}
