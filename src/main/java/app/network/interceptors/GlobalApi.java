/*
 * Retrofit GET to schools/mobileapp that passes one string as the value query parameter.
 */
package app.network.interceptors;

import com.tornetra.data.model.response.SchoolsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GlobalApi {

    @GET("schools/mobileapp")
    Single<SchoolsResponse> getSchools(@Query("value") String value);

}
