package upload

import app.diary.data.UploadFileResponseEntity
import app.domain.FileSource
import app.usecase.UseCase
import io.reactivex.Single
import session.UserSession
import java.io.InputStream

/** Uploads a file to the upload address of the signed-in user's profile. */
class UploadFileUseCase(
    private val fileSource: FileSource,
    private val userSession: UserSession
) : UseCase<UploadFileUseCase.Params, Single<UploadFileResponseEntity>>() {

    class Params(
        val inputStream: InputStream,
        val extension: String,
        val fileName: String,
        val onProgressCallback: (Float) -> Unit
    )

    override fun executeWith(parameters: Params): Single<UploadFileResponseEntity> {
        return Single.defer {
            fileSource.uploadFile(
                userSession.getProfile()?.fileUploadUrl.orEmpty(),
                parameters.inputStream,
                parameters.extension,
                parameters.fileName,
                parameters.onProgressCallback
            )
        }
    }
}
