package app.analytics

/** The screens and dialogs reported to analytics when shown. */
enum class Screen {
    /**
     * Reported by constant name, so renaming or removing one changes analytics data.
     */
    ABOUT_APP_DIALOG,
    ANNOUNCEMENTS,
    ANNOUNCEMENT_INFO,
    AUTH_COMMON,
    DIARY,
    FINAL_GRADES,
    GOOGLE_PLAY_SERVICES_DIALOG,
    GRADES,
    MESSAGE_INFO,
    MORE,
    RECEIVERS,
    SCHEDULE,
    SCHOOL_SEARCH,
    SEND_MESSAGE,
    SPLASH,
    UPDATES
}
