package ab

import java.net.UnknownHostException

/** Queues a file download by link; implemented by app.storage.DownloadQueue. */
interface DownloadScheduler {

    /**
     * Declared so Java callers must catch UnknownHostException from implementations.
     */
    @Throws(UnknownHostException::class)
    fun enqueue(link: String)
}
