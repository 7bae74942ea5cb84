/*
 * Builds a message from the file, then " -> " and the second file, then ": " and the reason,
 * skipping null parts.
 */
package app.io

import java.io.File

internal fun formatMessage(file: File, other: File?, reason: String?): String =
        buildString {
            append(file)
            if (other != null) {
                append(" -> ").append(other)
            }
            if (reason != null) {
                append(": ").append(reason)
            }
        }
