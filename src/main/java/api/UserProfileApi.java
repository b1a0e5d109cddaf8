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
import net.http.Route;

import net.ellazo.ResultBody;

import app.home.AboutDetail;
import app.home.QuestionDetail;

/**
 * Profile, password, phone binding, identity and help-page endpoints.
 */
public interface UserProfileApi {
    @FormUrlEncoded
    @Route("apiprofile")
    Single<ResultBody<Object>> updateNickname(@Field("nickname") String nickname);

    @Route("apipersonal_center")
    Single<ResultBody<Object>> getPersonalCenter();

    @FormUrlEncoded
    @Route("apichangepwd")
    Single<ResultBody<Object>> changePassword(@Field("old_password") String oldPassword, @Field("newpassword") String newPassword, @Field("newpasswords") String confirmPassword);

    @FormUrlEncoded
    @Route("apisms_send")
    Single<ResultBody<Object>> sendSms(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @Route("apichangemobile")
    Single<ResultBody<Object>> changeMobile(@Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @Route("apisettleadd")
    Single<ResultBody<Object>> addSettlement(@Field("real_name") String realName, @Field("account") String account);

    @FormUrlEncoded
    @Route("apichangebindingmobile")
    Single<ResultBody<Object>> changeBindMobile(@Field("mobile") String mobile, @Field("password") String password, @Field("captcha") String captcha);

    @FormUrlEncoded
    @Route("apiuser_withdraw")
    Single<ResultBody<Object>> withdrawAccount(@Field("password") String password);

    @FormUrlEncoded
    @Route("apireal_name")
    Single<ResultBody<Object>> verifyRealName(@Field("real_name") String realName, @Field("id_card") String idCard);

    @FormUrlEncoded
    @Route("apicommon_question_detail")
    Single<ResultBody<QuestionDetail>> getQuestionDetail(@Field("id") int id);

    @Route("apicommon_question")
    Single<ResultBody<List<QuestionList>>> getQuestions();

    @FormUrlEncoded
    @Route("apidisplay")
    Single<ResultBody<AboutBody>> getAbout(@Field("type") int type);

    @FormUrlEncoded
    @Route("apidisplay_detail")
    Single<ResultBody<AboutDetail>> getAboutDetail(@Field("id") int id);

    /**
     * Returns an Observable rather than a Single, and the server's reply is a string.
     */
    @FormUrlEncoded
    @Route("apiprofile")
    Observable<ResultBody<String>> updateAvatar(@Field("avatar") String avatar);
}
