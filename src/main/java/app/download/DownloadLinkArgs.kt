/*
 * Reads a DownloadFileDialog's BUNDLE_LINK argument, throwing IllegalArgumentException when the
 * arguments or the string are missing.
 */
package app.download

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog

class DownloadLinkArgs {

    fun extractLink(fragment: DownloadFileDialog): String =
        requireNotNull(fragment.arguments?.getString("BUNDLE_LINK")) { "no link provided" }

}
