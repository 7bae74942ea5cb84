/*
 * Retrofit POST whose full target URL is supplied per call, sending the given RequestBody as the
 * request body.
 */
package app.network.interceptors;

import com.tornetra.data.model.UploadFileResponseNwModel;

import okhttp3.RequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FilesApi {

    @POST
    Single<UploadFileResponseNwModel> uploadFile(@Url String url, @Body RequestBody request);

}
