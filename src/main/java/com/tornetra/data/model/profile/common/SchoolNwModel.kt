package com.tornetra.data.model.profile.common

import pd.c_2

/**
 * School entry. The number is kept as a String, and every field may be null.
 */
data class SchoolNwModel(
    @field:c_2("number")
    val number: String? = null,
    @field:c_2("title")
    val title: String? = null,
    @field:c_2("title_full")
    val titleFull: String? = null
)
