package app.repository

import app.data.upload.ProgressRequestBody
import app.domain.FileSource
import ab.DownloadScheduler
import app.mapper.UploadResponseMapper
import app.network.interceptors.FilesApi
import app.diary.data.UploadFileResponseEntity
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Headers
import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import java.io.InputStream

class FileUploadRepository(
    private val downloadManager: DownloadScheduler,
    private val filesApi: FilesApi,
    private val uploadFileResponseMapper: UploadResponseMapper
) : FileSource {

    override fun uploadFile(
        link: String,
        inputStream: InputStream,
        extension: String,
        fileName: String,
        onProgressCallback: (Float) -> Unit
    ): Single<UploadFileResponseEntity> {
        // The part is built by hand so the form field is named userfile and carries the given file
        // name.
        val bodyPart = MultipartBody.Part.create(
            Headers.Builder().apply {
                // The file name is placed inside quotes unescaped, so a name containing a quote
                // changes the header; a name that is not ASCII (Cyrillic) is written as it is, in UTF-8.
                addUnsafeNonAscii("Content-Disposition", "form-data; name=\"userfile\"; filename=\"" + fileName + "\"")
            }.build(),
            ProgressRequestBody(
                inputStream.readBytes(),
                // The picker hands an extension ("txt"); the part's type is the MIME type it stands for, or none.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toMediaTypeOrNull(),
                onProgressCallback
            )
        )
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addPart(bodyPart)
        }.build()

        return filesApi.uploadFile(link, body)
            .map { uploadFileResponseMapper.toUploadResponse(it) }
    }

    override fun downloadFile(link: String): Completable {
        // The download is deferred until subscription, so each subscriber starts its own download.
        return Completable.fromAction {
            downloadManager.enqueue(link)
        }
    }
}
