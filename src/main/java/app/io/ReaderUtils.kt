package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Reads this reader completely into another writer and returns
 * the number of characters copied.
 *
 * @param out the writer to write to
 * @param bufferSize the size of the copy buffer
 * @return number of copied characters
 * @receiver some reader to get text from.
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    // bufferSize must not be negative, or CharArray throws.
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 only at end of input. Neither the reader nor the writer is closed here; the
    // caller owns both.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads the whole content of this reader as a string.
 *
 * @return the read text.
 * @receiver the reader to read text from.
 */
fun Reader.readText(): String {
    // The entire text is accumulated in memory.
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
