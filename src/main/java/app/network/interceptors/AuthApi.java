/*
 * Declares a Retrofit form-encoded POST to the relative path auth, sending login and password
 * fields and emitting one wrapped AuthNwModel response.
 */
package app.network.interceptors;

import com.tornetra.data.model.auth.AuthNwModel;
import com.tornetra.data.model.response.ApiResponse;
import com.tornetra.data.model.response.Response;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    @FormUrlEncoded
    @POST("auth")
    Single<Response<ApiResponse<AuthNwModel>>> login(
            @Field("login") String login,
            @Field("password") String password
    );
}
