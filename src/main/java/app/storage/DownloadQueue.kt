/*
 * Hands download links to the system DownloadManager with a notification on completion, and
 * reports a missing connection to the caller as an UnknownHostException.
 */
package app.storage

import ab.DownloadScheduler
import android.app.DownloadManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import java.net.UnknownHostException

class DownloadQueue(
    private val downloadManager: DownloadManager,
    private val connectivityManager: ConnectivityManager
) : DownloadScheduler {

    @Throws(UnknownHostException::class)
    override fun enqueue(link: String) {
        val request = DownloadManager.Request(Uri.parse(link))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.addRequestHeader("User-Agent", "")
        // The request is queued before the connectivity check, so it stays queued even when the
        // exception below is thrown.
        downloadManager.enqueue(request)
        if (!isNetworkAvailable())
            throw UnknownHostException()
    }

    private fun isNetworkAvailable(): Boolean {
        // From API 23 the active network counts only if it offers Wi-Fi, cellular or Ethernet
        // transport. Older versions fall back to the connected flag of NetworkInfo.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    companion object
}
