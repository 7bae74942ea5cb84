/*
 * An immutable file entry that Android can pass in a Parcel. writeToParcel and CREATOR must use
 * the same field order and types, or the values read back are shifted and wrong.
 */
package com.tornetra.client.model

import android.os.Parcel
import android.os.Parcelable

data class FileViewModel(
    val filename: String? = null,
    val link: String? = null,
    val mimeType: String = "",
    val isResource: Boolean = false,
    val size: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "FileViewModel(filename=$filename, link=$link, mimeType=$mimeType, isResource=$isResource, size=$size)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(filename)
        writeString(link)
        writeString(mimeType)
        // Parcel has no boolean writer here, so the flag is written as 1 or 0 and read back as !=
        // 0.
        writeInt(if (isResource) 1 else 0)
        writeString(size)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileViewModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FileViewModel(
                    readString(), readString(), readString()!!, readInt() != 0, readString()
                )
            }

            override fun newArray(size: Int): Array<FileViewModel?> = arrayOfNulls(size)
        }
    }
}
