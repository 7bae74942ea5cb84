package app.diary.data

/** The markers of one day of the calendar. */
data class DayMarkers(val markerTypes: List<MarkerType>)
