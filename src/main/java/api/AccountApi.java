package api;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import net.ellazo.ResultBody;

import app.home.UserDetail;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

/**
 * Form-encoded account endpoints; each reply is wrapped in a ResultBody.
 */
public interface AccountApi {
    @FormUrlEncoded
    @Route("apisms_send")
    Single<ResultBody<Object>> sendSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Route("apiresetpwd")
    Single<ResultBody<Object>> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Route("apilogin")
    Single<ResultBody<UserDetail>> login(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @Route("apimobilelogin")
    Single<ResultBody<UserDetail>> mobileLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Route("apisms_check")
    Single<ResultBody<Object>> checkSms(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("event") String event);
}
