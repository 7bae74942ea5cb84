/*
 * Gson wrapper holding the list of extra menu section items.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class ExtraItemsMenuNwModel(
        @SerializedName("extraSectionItems") val extraSectionItems: List<ExtraSectionItemNwModel>
)
