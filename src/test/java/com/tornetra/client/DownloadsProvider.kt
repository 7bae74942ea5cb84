package com.tornetra.client

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * Test host: the device's media store for the Downloads collection (Robolectric has none), so a download is saved as
 * a phone saves it: a row per file, found by its display name, its bytes in a file of this host.
 */
class DownloadsProvider : ContentProvider() {
    /**
     * Maps row id to display name.
     */
    private val names = mutableMapOf<Long, String>()

    /**
     * Bytes are kept under cacheDir/downloads/<id>. The folder is made on every call, so opening
     * never fails for want of it.
     */
    fun file(uri: Uri) = File(context!!.cacheDir, "downloads/" + ContentUris.parseId(uri)).apply { parentFile!!.mkdirs() }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The id follows the row count: with two rows stored, the next id is 3.
        val id = names.size + 1L
        names[id] = values!!.getAsString(MediaStore.Downloads.DISPLAY_NAME)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Downloads._ID)).apply { names.filterValues { it == args?.firstOrNull() }.keys.forEach { addRow(arrayOf(it)) } }

    /**
     * Returns the number of rows removed, 1 or 0.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (names.remove(ContentUris.parseId(uri)) != null) 1 else 0

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
