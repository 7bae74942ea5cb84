/*
 * Contract for sending a stream to a link and for fetching from a link.
 */
package app.domain

import app.diary.data.UploadFileResponseEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.io.InputStream

/** File upload and download; implemented by app.repository.FileUploadRepository. */
interface FileSource {

    /**
     * Progress arrives as Float values through onProgressCallback, and the result is one
     * UploadFileResponseEntity.
     */
    fun uploadFile(
        link: String,
        inputStream: InputStream,
        extension: String,
        fileName: String,
        onProgressCallback: (Float) -> Unit
    ): Single<UploadFileResponseEntity>

    /**
     * Completes without a value.
     */
    fun downloadFile(link: String): Completable
}
