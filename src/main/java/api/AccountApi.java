/*
 * Retrofit service for the account endpoints: sending and checking SMS codes, resetting a
 * password, and logging in by password or by mobile. Each call is a form-encoded POST whose Single
 * emits one parsed ResultBody or an error.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import net.ellazo.ResultBody;

import app.home.UserDetail;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {
    /**
     * FieldMap sends each map entry as its own form field, so the caller chooses the field names.
     */
    @FormUrlEncoded
    @POST("apisms_send")
    Single<ResultBody<Object>> sendSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apiresetpwd")
    Single<ResultBody<Object>> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apilogin")
    Single<ResultBody<UserDetail>> login(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("apimobilelogin")
    Single<ResultBody<UserDetail>> mobileLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apisms_check")
    Single<ResultBody<Object>> checkSms(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("event") String event);
}
