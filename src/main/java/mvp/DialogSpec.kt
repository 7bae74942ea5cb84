package mvp

/** Something that shows a dialog described by [DialogContent]. */
interface DialogSpec {

    fun showDialog(content: DialogContent)

    data class DialogContent(
        val title: String? = null,
        val message: String? = null,
        val buttons: List<DialogButton> = emptyList()
    )

    /**
     * action may be null for a button that runs nothing when tapped.
     */
    data class DialogButton(val text: String, val action: (() -> Unit)? = null)
}
