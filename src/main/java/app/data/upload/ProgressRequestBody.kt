/*
 * Sends an in-memory byte array as an OkHttp request body in chunks of 8192 bytes. Before each
 * chunk is written, the fraction sent so far, including that chunk, is posted to the main thread.
 */
package app.data.upload

import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val content: ByteArray,
    private val contentType: MediaType?,
    private val progressListener: ((Float) -> Unit)?
) : RequestBody() {

    override fun contentLength(): Long = content.size.toLong()

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        val totalBytes = contentLength()
        var uploadedBytes = 0L
        val bufferSize = 8192

        // Пишем содержимое частями, сообщая о прогрессе после каждой части
        var offset = 0
        // For 20,000 bytes the chunks are 8192, 8192 and 3616 bytes long; empty content writes
        // nothing and reports no progress.
        while (offset < totalBytes) {
            val length = minOf(bufferSize, (totalBytes - offset).toInt())
            val buffer = content.copyOfRange(offset, offset + length)
            try {
                progressListener?.let {
                    uploadedBytes += buffer.size.toLong()
                    val progress = (uploadedBytes.toDouble() / totalBytes).toFloat()
                    // Fractions at or below one percent are not posted: with 1,000,000 bytes the
                    // first chunk gives about 0.008 and is skipped, while the second gives about
                    // 0.016 and is posted.
                    if (progress.toDouble() > 0.01) {
                        Handler(Looper.getMainLooper()).post {
                            progressListener.invoke(progress)
                        }
                    }
                }
                sink.write(buffer, 0, buffer.size)
                offset += length
            } catch (e: Exception) {
                Log.e("SendMessage", "Ошибка при загрузке файла: ${e.localizedMessage}")
                throw e
            }
        }
    }
}
