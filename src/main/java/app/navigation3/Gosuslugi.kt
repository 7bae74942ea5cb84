package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.solretix.view.SolreTixActivity

/**
 * Переход на авторизацию через Госуслуги в [SolreTixActivity].
 *
 * [isNeedClearCookies] передаётся экрану как признак необходимости очистить cookie.
 */
data class Gosuslugi(
    val isNeedClearCookies: Boolean,
) : BaseScreen() {
    override fun createIntent(context: Context): Intent = Intent(
        context,
        SolreTixActivity::class.java
    ).apply {
        // The receiving activity reads the flag under this exact key to decide whether to clear
        // cookies.
        putExtra("com.tornetra.client.feature.solretix.view.clear_cookie_key", isNeedClearCookies)
    }
}
