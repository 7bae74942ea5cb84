/*
 * A file being uploaded, which Android can pass in a Parcel. fileId, serverFilename,
 * uploadProgress and mimeType are var so they can change as the upload proceeds. The reader in
 * CREATOR must mirror the eight writes in writeToParcel one for one.
 */
package com.tornetra.client.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class UploadedFileViewModel(
    var fileId: String? = null,
    val uri: Uri,
    val uuid: String,
    val filename: String? = null,
    var serverFilename: String? = null,
    val size: Long,
    var uploadProgress: Float = 0f,
    var mimeType: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "UploadedFileViewModel(fileId=$fileId, uri=$uri, uuid=$uuid, filename=$filename, serverFilename=$serverFilename, size=$size, uploadProgress=$uploadProgress, mimeType=$mimeType)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(fileId)
        // The Uri is written as a nested Parcelable, so the reader needs a class loader to rebuild
        // it.
        writeParcelable(uri, flags)
        writeString(uuid)
        writeString(filename)
        writeString(serverFilename)
        // size is the only long field, and uploadProgress the only float. Their positions must
        // match readLong and readFloat in createFromParcel.
        writeLong(size)
        writeFloat(uploadProgress)
        writeString(mimeType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadedFileViewModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are positional, matching the write order: fileId, uri, uuid, filename,
                // serverFilename, size, uploadProgress, mimeType.
                UploadedFileViewModel(
                    readString(),
                    readParcelable(UploadedFileViewModel::class.java.classLoader)!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readLong(),
                    readFloat(),
                    readString()!!,
                )
            }

            override fun newArray(size: Int): Array<UploadedFileViewModel?> = arrayOfNulls(size)
        }
    }
}
