/*
 * Fetches the profile first, then uploads the given stream to the upload address stored in it, and
 * emits the server's response as a single value. The extension, name and progress callback pass
 * through unchanged.
 */
package upload

import app.diary.data.UploadFileResponseEntity
import app.domain.FileSource
import app.usecase.UseCase
import io.reactivex.Single
import repository.ProfileRepository
import java.io.InputStream

/**
 * Uploads one message attachment to the profile's upload address.
 */
class UploadFileUseCase(
    private val fileSource: FileSource,
    private val profileRepository: ProfileRepository
) : UseCase<UploadFileUseCase.Params, Single<UploadFileResponseEntity>>() {

    /**
     * A profile without an upload address passes an empty string on to the file source rather than
     * failing here.
     */
    override fun executeWith(parameters: Params): Single<UploadFileResponseEntity> =
        profileRepository.getProfile()
            .flatMap { profile ->
                fileSource.uploadFile(
                    profile.fileUploadUrl.orEmpty(),
                    parameters.stream,
                    parameters.extension,
                    parameters.fileName,
                    parameters.onProgressCallback
                )
            }

    data class Params(
        val stream: InputStream,
        val extension: String,
        val fileName: String,
        val onProgressCallback: (Float) -> Unit
    )
}
