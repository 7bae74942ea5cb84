/*
 * Copies every field of a file upload response unchanged from the network model into the domain
 * entity.
 */
package app.mapper

import app.diary.data.UploadFileResponseEntity
import com.tornetra.data.model.UploadFileResponseNwModel

class UploadResponseMapper() {
    fun toUploadResponse(from: UploadFileResponseNwModel) = UploadFileResponseEntity(
        file = from.file,
        name = from.name,
        state = from.state,
        success = from.success,
        url = from.url
    )
}
