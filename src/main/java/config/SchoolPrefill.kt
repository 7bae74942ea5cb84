package config

/**
 * The school a build for one school signs in to; the sign-in screen then fills the school field
 * with it and hides the school search. Null (or "null") in the general build.
 */
object SchoolPrefill {
    /**
     * Null here, so the sign-in screen shows the school search.
     */
    val school: String? = null
}
