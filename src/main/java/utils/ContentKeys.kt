package utils

import com.tornetra.client.model.FileViewModel
import feature.marks.MarkViewModel

/**
 * Content keys of list rows: two lists with the same key show the same files or marks, so a row
 * holding them need not be redrawn.
 */
fun filesKey(files: List<FileViewModel>): String =
    files.joinToString(separator = "|") { "${it.filename}:${it.link}:${it.isResource}" }

/**
 * Order matters: the same marks in another order give another key.
 */
fun marksKey(marks: List<MarkViewModel>): String =
    marks.joinToString(separator = "|") { "${it.value}:${it.comment}:${it.dateShort}:${it.weightFloat}" }
