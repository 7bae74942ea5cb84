package app.io

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * Reads the whole content of file as a text using [charset] provided.
 *
 * @return the text of the file.
 */
fun File.readText(charset: Charset = Charsets.UTF_8): String =
    FileInputStream(this).reader(charset).use { it.readText() }


/**
 * Writes the whole [array] of bytes to this file.
 * The file is overwritten if it already exists.
 *
 * @param array the byte array to write in the file.
 */
fun File.writeBytes(array: ByteArray) {
    // FileOutputStream truncates an existing file, and use closes it even if write throws.
    FileOutputStream(this).use {
        it.write(array)
    }
}

/**
 * Writes [text] that supposed to be in a given [charset] to the file.
 * The file is overwritten if it already exists.
 *
 * @param text the text to write into file.
 * @param charset the charset of the text to write into the file.
 */
fun File.writeText(text: String, charset: Charset = Charsets.UTF_8) {
    // The whole text is encoded in memory before the file is opened.
    val data = text.toByteArray(charset)
    writeBytes(data)
}
