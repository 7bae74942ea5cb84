package app.io

import java.io.File

/**
 * Checked exception thrown when an attempt is made to access a
 * file in a way that is prohibited.
 *
 * @constructor Constructs an AccessDeniedException
 * @property file the file which failed
 * @property other the second file for an operation involving two files
 * @property reason the description of the reason for the failure, or `null`
 */
class AccessDeniedException(file: File, other: File?, reason: String?)
    : FileSystemException(file, other, reason)
