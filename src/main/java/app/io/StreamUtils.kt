package app.io

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies this stream to the given output stream, returning the number of bytes copied
 *
 * @param out the output stream to write to
 * @param bufferSize the size of the copy buffer
 * @return number of copied bytes
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    // bufferSize must not be negative, or ByteArray throws.
    var buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // read returns -1 only at end of stream; a 0-byte read is written harmlessly and the loop
    // continues. Neither stream is closed here.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Reads this stream completely as a byte array.
 */
fun InputStream.readBytes(): ByteArray {
    // available() is only an initial capacity hint, never below DEFAULT_BUFFER_SIZE; the buffer
    // still grows as needed.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
