/*
 * Describes one extra section entry, with every field required, including the selectUser flag.
 */
package app.diary.data

data class ExtraSectionItem(val icon: String, val link: String, val title: String, val nameSectionId: String, val selectUser: Boolean) {
    override fun toString(): String {
        return "ExtraSectionItemEntity(icon=$icon, link=$link, title=$title, nameSectionId=$nameSectionId, selectUser=$selectUser)"
    }
}
