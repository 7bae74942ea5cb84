package app.diary.data

/** Features switched on or off for this build. */
data class BuildConfiguration(val isSchoolSelectionEnabled: Boolean)
