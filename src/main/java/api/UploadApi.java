package api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

import okhttp3.RequestBody;

/**
 * Avatar upload: the multipart body (token and file) is sent as given; the reply data holds "url"
 * and "fullurl".
 */
public interface UploadApi {
    @POST("apiupload")
    Observable<ResultBody<String>> upload(@Body RequestBody requestBody);
}
