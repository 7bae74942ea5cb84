package app.diary.data

import java.util.Date

/**
 * Defaults give an empty map for an unknown user.
 */
data class Markers(val userID: String = "", val markers: Map<Date, DayMarkers> = emptyMap()) {
    override fun toString(): String {
        return "MarkersEntity(userID=$userID, markers=$markers)"
    }
}
