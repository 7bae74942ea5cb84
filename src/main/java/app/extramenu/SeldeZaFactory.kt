/*
 * Reads a fragment's argument bundle into an ExtraMenuItemView.Info, with fallbacks for absent
 * values.
 */
package app.extramenu

import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemFragment
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemView

class SeldeZaFactory {
    fun readArguments(fragment: ExtraMenuItemFragment): ExtraMenuItemView.Info {
        val bundle = fragment.arguments

        val url = bundle?.getString("ARG_URL_FRAGMENT") ?: ""
        val title = bundle?.getString("ARG_TITLE_FRAGMENT") ?: ""
        // A missing bundle yields true, but a bundle lacking this key yields false.
        val showsStudents = bundle?.getBoolean("ARG_SHOW_STUDENTS") ?: true

        return ExtraMenuItemView.Info(url, showsStudents, title)
    }

    companion object
}
