package app.diary.data

/**
 * Keys and values are untyped; defaults give an empty map for an unknown user.
 */
data class Markers(val userID: String = "", val markers: Map<*, *> = emptyMap<Any, Any>()) {
    override fun toString(): String {
        return "MarkersEntity(userID=$userID, markers=$markers)"
    }
}
