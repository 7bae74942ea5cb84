package app.io

import java.io.File

/**
 * Checked exception thrown when an attempt is made to access a
 * file that does not exist.
 *
 * @constructor Constructs an NoSuchFileException
 * @property file the file which failed
 * @property other the second file for an operation involving two files
 * @property reason the description of the reason for the failure, or `null`
 */
class NoSuchFileException(
        file: File,
        other: File? = null,
        reason: String? = null
) : FileSystemException(file, other, reason)
