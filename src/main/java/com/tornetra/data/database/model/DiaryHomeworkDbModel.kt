/*
 * Holds one homework entry of a diary lesson, with its text and any attached files.
 */
package com.tornetra.data.database.model

import androidx.annotation.Keep
import app.db.model.FileDbModel

@Keep
data class DiaryHomeworkDbModel(
        var value: String? = null,
        var filesAndResources: List<FileDbModel>? = null
)
