/*
 * Pairs a required id with an optional display name for one chip.
 */
package app.model

data class ChipViewModel(
    val id: String,
    val name: String?
)
