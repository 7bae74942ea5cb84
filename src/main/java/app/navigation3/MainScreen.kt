package app.navigation3

import android.content.Context
import android.content.Intent
import app.snackbar.MessageType
import com.tornetra.client.feature.main.view.MainActivity

/**
 * Переход на главный экран приложения (Activity).
 *
 * [postSelectedMenuItemTitle] — название пункта меню, который нужно выбрать
 * после перехода; [messageToShow] — сообщение, которое нужно показать.
 */
data class MainScreen(
    val postSelectedMenuItemTitle: String? = null,
    val messageToShow: MessageInfo? = null,
) : BaseScreen() {
    /**
     * CLEAR_TASK works only together with NEW_TASK. With both, the task's activities are finished
     * and MainActivity becomes its root. The type goes by enum name, so renaming a MessageType
     * constant changes what is sent.
     */
    override fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java).apply {
        // The title extra is added only when a title is given.
        postSelectedMenuItemTitle?.let { putExtra("POST_SELECTED_ITEM_TITLE", it) }
        // Без сообщения передаются пустые строки
        putExtra("SHOW_MESSAGE_TYPE", messageToShow?.type?.name ?: "")
        // The text is empty when there is no message, just like the type.
        putExtra("SHOW_MESSAGE_TEXT", messageToShow?.text ?: "")
        // Opening Main from here resets the task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** Сообщение для показа на главном экране. */
    data class MessageInfo(
        val type: MessageType,
        val text: String,
    )
}
