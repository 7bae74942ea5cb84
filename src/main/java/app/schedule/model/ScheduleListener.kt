package app.schedule.model

/**
 * Receives the sign-up button of an extra-day activity row; the same call serves signing up and
 * cancelling.
 */
interface ScheduleListener {

    /**
     * The id is the one setSelectionState takes to flip the row's flag.
     */
    fun onRegisterSelected(registerId: String)
}
