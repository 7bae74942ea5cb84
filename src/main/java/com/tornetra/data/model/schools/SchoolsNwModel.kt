/*
 * Gson-mapped network payload describing a school, with every field optional and defaulting to
 * null.
 */
package com.tornetra.data.model.schools

import com.google.gson.annotations.SerializedName

data class SchoolsNwModel(
    /**
     * domain
     */
    @SerializedName("domain")
    val domain: String? = null,

    /**
     * name
     */
    @SerializedName("name")
    val name: String? = null,

    /**
     * region
     */
    @SerializedName("region")
    val region: String? = null
)
