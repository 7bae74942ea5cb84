package app.announcements

import app.model.Announcement

/**
 * What the announcement list asks of its screen: open a tapped announcement, or load again (true
 * loads the next page, as the footer's retry does; false reloads the list from the start).
 */
interface AnnouncementClickHandler {

    fun onAnnouncementClicked(message: Announcement)

    /**
     * See the class comment for what true and false request.
     */
    fun setRefreshing(enable: Boolean)
}
