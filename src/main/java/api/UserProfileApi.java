/*
 * Retrofit service for the profile screens: nickname and avatar updates, password and mobile
 * changes, SMS codes, settlement accounts, account withdrawal, real-name checks, FAQ questions and
 * about pages. Every call is a POST returning ResultBody. Calls with fields are form-encoded, and
 * only updateAvatar returns an Observable.
 */
package api;

import com.gartelix.platform.data.model.AboutBody;
import com.gartelix.platform.data.model.QuestionList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

import app.home.AboutDetail;
import app.home.QuestionDetail;

public interface UserProfileApi {
    /**
     * Shares its path with updateAvatar, and each call sends only its own field, nickname or
     * avatar.
     */
    @FormUrlEncoded
    @POST("apiprofile")
    Single<ResultBody<Object>> updateNickname(@Field("nickname") String nickname);

    @POST("apipersonal_center")
    Single<ResultBody<Object>> getPersonalCenter();

    /**
     * Three fields are sent together: the current password, the new password, and the new password
     * repeated under newpasswords.
     */
    @FormUrlEncoded
    @POST("apichangepwd")
    Single<ResultBody<Object>> changePassword(@Field("old_password") String oldPassword, @Field("newpassword") String newPassword, @Field("newpasswords") String confirmPassword);

    /**
     * Same path as AccountApi.sendSms, and the map supplies every form field.
     */
    @FormUrlEncoded
    @POST("apisms_send")
    Single<ResultBody<Object>> sendSms(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("apichangemobile")
    Single<ResultBody<Object>> changeMobile(@Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("apisettleadd")
    Single<ResultBody<Object>> addSettlement(@Field("real_name") String realName, @Field("account") String account);

    @FormUrlEncoded
    @POST("apichangebindingmobile")
    Single<ResultBody<Object>> changeBindMobile(@Field("mobile") String mobile, @Field("password") String password, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("apiuser_withdraw")
    Single<ResultBody<Object>> withdrawAccount(@Field("password") String password);

    @FormUrlEncoded
    @POST("apireal_name")
    Single<ResultBody<Object>> verifyRealName(@Field("real_name") String realName, @Field("id_card") String idCard);

    @FormUrlEncoded
    @POST("apicommon_question_detail")
    Single<ResultBody<QuestionDetail>> getQuestionDetail(@Field("id") int id);

    @POST("apicommon_question")
    Single<ResultBody<List<QuestionList>>> getQuestions();

    @FormUrlEncoded
    @POST("apidisplay")
    Single<ResultBody<AboutBody>> getAbout(@Field("type") int type);

    /**
     * Same path and field as the display-detail calls in UserApi, but here the response is parsed
     * into AboutDetail.
     */
    @FormUrlEncoded
    @POST("apidisplay_detail")
    Single<ResultBody<AboutDetail>> getAboutDetail(@Field("id") int id);

    /**
     * Returns an Observable like UserApi.upload does, while updateNickname on the same path
     * returns a Single.
     */
    @FormUrlEncoded
    @POST("apiprofile")
    Observable<ResultBody<String>> updateAvatar(@Field("avatar") String avatar);
}
