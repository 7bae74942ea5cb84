/*
 * Converts day markers keyed by date string between the network map and stored rows. Stored rows
 * for a student are then combined into one domain Markers object.
 */
package app.mapper

import app.diary.data.DayMarkers
import app.diary.data.Markers
import app.text.parseEnumOrDefault
import dates.DateParser
import com.tornetra.data.database.model.MarkersDbModel
import com.tornetra.data.database.model.MarkersItemDbModel

class MarkersMapper(private val dateParser: DateParser) {
    /**
     * Each map entry becomes one row; a null map gives null, not an empty list.
     */
    fun toMarkersDbModels(
        map: HashMap<String, List<String>>?,
        studentID: String
    ) = map?.toList()?.map { (date, item) ->
        MarkersDbModel(
            studentID,
            date,
            MarkersItemDbModel(item)
        )
    }

    /**
     * Rows whose date fails PERIOD parsing are skipped. If two rows parse to the same date, toMap
     * keeps the later one.
     */
    fun toMarkersDomain(list: List<MarkersDbModel>?, studentID: String) = list?.mapNotNull {
        val date = dateParser.parseDate(it.date, DateParser.DateFormatType.PERIOD)
            ?: return@mapNotNull null
        val item = it.item
        val markers = item
            ?.markers
            ?.map { type -> type.parseEnumOrDefault() }.orEmpty()
        date to DayMarkers(markers)
    }?.toMap()?.let { Markers(studentID, it) }
}
