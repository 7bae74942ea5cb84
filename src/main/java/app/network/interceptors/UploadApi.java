package app.network.interceptors;

import com.tornetra.data.model.UploadFileResponseNwModel;

import hj.c0_2;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadApi {

    @POST
    Single<UploadFileResponseNwModel> uploadFile(@Url String url, @Body c0_2 request);

}
