package app.io

import java.io.File
import java.io.IOException

/**
 * Checked exception thrown when an attempt to perform an operation on
 * a file fails.
 *
 * @property file the file which failed
 * @property other the second file for an operation involving two files
 * @property reason the description of the reason for the failure, or `null`
 */
open class FileSystemException(val file: File, val other: File?, val reason: String?)
    : IOException(formatMessage(file, other, reason))
