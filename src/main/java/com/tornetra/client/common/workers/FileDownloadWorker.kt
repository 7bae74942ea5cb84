/*
 * Fetches one file with OkHttp inside a WorkManager worker and stores it in the shared Downloads
 * folder. doWork reads the URL, name and type from the input data and streams the response body
 * into save. save writes through MediaStore from API 29 and to the public Downloads directory
 * below that, and the saved URI goes into the output data. Network, HTTP and write errors end in
 * Result.failure(), never a retry. findDownloadedFile looks up an earlier copy by name along the
 * same two storage paths.
 */
package com.tornetra.client.common.workers

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tornetra.client.model.FileViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Downloads one file (input "key_file_url", saved as "key_file_name" with the MIME type
 * "key_file_type") into the shared Downloads folder, and hands back the saved file's URI as
 * "key_file_uri". Enqueued by com.tornetra.client.common.bottomsheet.FileBottomSheetDialog.
 */
class FileDownloadWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val url = inputData.getString(KEY_FILE_URL) ?: return Result.failure()
        val name = inputData.getString(KEY_FILE_NAME)?.takeIf { it.isNotBlank() }
            ?: Uri.parse(url).lastPathSegment
            ?: return Result.failure()
        val type = inputData.getString(KEY_FILE_TYPE).orEmpty()

        return try {
            val request = Request.Builder().url(url).build()
            // execute blocks on this worker thread; use closes the response, and the body stream
            // with it, so save must finish copying inside this block.
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                // Because use is inline, this return leaves doWork directly, and the response is
                // still closed.
                if (!response.isSuccessful || body == null) return Result.failure()
                val uri = save(applicationContext, name, type, body.byteStream())
                Result.success(Data.Builder().putString(KEY_FILE_URI, uri.toString()).build())
            }
        } catch (e: IOException) {
            Result.failure()
        } catch (e: IllegalArgumentException) {
            Result.failure()
        }
    }

    companion object {
        private const val KEY_FILE_NAME = "key_file_name"
        private const val KEY_FILE_URL = "key_file_url"
        private const val KEY_FILE_TYPE = "key_file_type"
        private const val KEY_FILE_URI = "key_file_uri"

        /**
         * The copy of [file] already in the Downloads folder (found by its name), or null if
         * there is none.
         */
        fun findDownloadedFile(file: FileViewModel, context: Context): Uri? {
            val name = file.filename?.takeIf { it.isNotBlank() } ?: return null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                // Matches the display name exactly and takes the first row the cursor yields,
                // since no sort order is given; a null or empty cursor ends in null.
                context.contentResolver.query(
                    collection,
                    arrayOf(MediaStore.Downloads._ID),
                    "${MediaStore.Downloads.DISPLAY_NAME} = ?",
                    arrayOf(name),
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        return Uri.withAppendedPath(collection, cursor.getLong(0).toString())
                    }
                }
                return null
            }
            @Suppress("DEPRECATION")
            val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
            return if (saved.exists()) Uri.fromFile(saved) else null
        }

        private fun save(context: Context, name: String, type: String, input: InputStream): Uri {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    if (type.isNotEmpty()) put(MediaStore.Downloads.MIME_TYPE, type)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw IOException("Cannot create $name in Downloads")
                try {
                    // The elvis fires only when openOutputStream returns null, because a finished
                    // copy yields a byte count.
                    resolver.openOutputStream(uri)?.use { input.copyTo(it) }
                        ?: throw IOException("Cannot write $name")
                } catch (e: IOException) {
                    // Removes the row inserted above so no empty or partial entry stays in
                    // Downloads, then rethrows so doWork reports failure.
                    resolver.delete(uri, null, null)
                    throw e
                }
                return uri
            }
            @Suppress("DEPRECATION")
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            directory.mkdirs()
            val saved = File(directory, name)
            // outputStream overwrites any file that already has this name.
            saved.outputStream().use { input.copyTo(it) }
            return Uri.fromFile(saved)
        }
    }
}
