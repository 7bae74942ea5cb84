package app.snackbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.tornetra.client.R

/**
 * Kind of a message shown by [SnackbarHelper]: its icon and background colour, and what a tap on
 * it does.
 */
enum class MessageType(@DrawableRes val iconRes: Int, @ColorRes val backgroundColorRes: Int) {
    ERROR(R.drawable.ic_close, R.color.server_bg_red),
    SUCCESS(R.drawable.ic_submit, R.color.server_bg_green),
    INFO(R.drawable.ic_sign_some, R.color.server_bg_blue);

    /**
     * There is one value per constant for the whole process, so setting it for one message affects
     * later ones as well.
     */
    var onClick: (() -> Unit)? = null
}
