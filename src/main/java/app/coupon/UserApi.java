/*
 * Backs the user-profile screens. Each public method sends one UserProfileApi request through
 * RequestHelper.requestWithLifecycle, tied to a LifecycleOwner. It uses a mapper from this package
 * that either parses the response data or, on code 1, updates the local UserDatabase cache. Avatar
 * changes take a separate path: the file is uploaded through a Retrofit built here with
 * ClientConfigurer, and the returned URL is then sent to updateAvatar. The outcome reaches the
 * callback through AvatarSuccessConsumer or AvatarErrorConsumer.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.AboutBody;
import com.gartelix.platform.data.model.QuestionList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.request.RequestHelper;
import app.request.RequestTransformer;
import app.request.Resource;

import api.UploadApi;
import api.UserProfileApi;

import app.home.AboutDetail;
import app.home.QuestionDetail;
import app.home.UserDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logger.LogUtils;

import app.ui2.JsonUtils;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class UserApi {
    /**
     * Retrofit interface for the profile endpoints; every request here except the file upload
     * itself goes through it.
     */
    public final UserProfileApi service;

    public UserApi(UserProfileApi service) {
        this.service = service;
    }

    /**
     * Requests the about page with argument 1 and lets AboutBodyMapper split its data into the
     * about text and the item list.
     */
    public final void getAbout(LifecycleOwner owner, Function1<? super Resource<AboutBody>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.getAbout(1),
                AboutBodyMapper.INSTANCE,
                callback);
    }

    public final void getProfile(LifecycleOwner owner, int id, Function1<? super Resource<AboutDetail>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.getAboutDetail(id),
                ProfileMapper.INSTANCE,
                callback);
    }

    public final void getAppConfig(LifecycleOwner owner, int articleId, Function1<? super Resource<QuestionDetail>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.getQuestionDetail(articleId),
                AppConfigMapper.INSTANCE,
                callback);
    }

    public final void getQuestionList(LifecycleOwner owner, Function1<? super Resource<List<QuestionList>>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.getQuestions(),
                QuestionListMapper.INSTANCE,
                callback);
    }

    /**
     * Builds a new Retrofit from ApiClient's builder, with an OkHttp client configured by
     * ClientConfigurer; uploadAvatar calls this on every upload rather than reusing one.
     */
    public final retrofit2.Retrofit buildRetrofit() {
        retrofit2.Retrofit retrofit = ApiClient.instance.createRetrofitBuilder()
                .client(RequestTransformer.okHttpCreator(ClientConfigurer.INSTANCE))
                .build();
        return retrofit;
    }

    public final void getUserCenter(LifecycleOwner owner, Function1<? super Resource<UserDetail>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.getPersonalCenter(),
                UserCenterMapper.INSTANCE,
                callback);
    }

    /**
     * Returns a cold Observable: nothing is sent until it is subscribed, as modifyAvatar does.
     */
    public final Observable<ResultBody<String>> uploadAvatar(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        UserDatabase userDatabase = UserDatabase.Companion.getInstance();
        // The "token" form part carries the mobile number stored in UserDatabase.
        builder.addFormDataPart("token", userDatabase.getMobile());

        builder.addFormDataPart(
                "file",
                file.getName(),
                RequestBody.Companion.create(file, MediaType.Companion.parse("image/*")));

        // onErrorReturn routes any upload failure to UploadErrorMapper, which throws instead of
        // returning a body.
        Observable upstream = buildRetrofit()
                .create(UploadApi.class)
                .upload(builder.build())
                .onErrorReturn(UploadErrorMapper.instance);

        // once uploaded, set the returned url as avatar and pass the full url on in the result
        Observable result = upstream.switchMap(new Function<ResultBody<String>, ObservableSource<? extends ResultBody<String>>>() {
            @Override
            public final ObservableSource<? extends ResultBody<String>> apply(ResultBody<String> it) {
                // The relative "url" is what updateAvatar receives. The "fullurl" value is logged
                // and then written into the update's result by AvatarUrlAttacher.
                String fileUrl = JsonUtils.getString(it.getData(), "url");

                String fileUrlFull = JsonUtils.getString(it.getData(), "fullurl");
                LogUtils.debug("上传的头像地址：" + fileUrlFull);

                return getService().updateAvatar(fileUrl)
                        .map(new AvatarUrlAttacher<ResultBody<String>, ResultBody<String>>(fileUrlFull));
            }
        });
        return result;
    }

    public final void modifyAvatar(LifecycleOwner owner, File file, Function1<? super Resource<ResultBody<String>>, Unit> callback) {
        // Loading is reported synchronously, before the upload starts.
        callback.invoke(Resource.Companion.loading());

        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(owner);
        // The upload is subscribed on a new thread, and because the last observeOn wins, both
        // callbacks run on the Android main thread. AutoDispose ends the subscription when the
        // owner's lifecycle scope ends.
        uploadAvatar(file)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(provider))
                .subscribe(new AvatarSuccessConsumer(callback), new AvatarErrorConsumer(callback));
    }

    /**
     * Sends the mobile number and SMS code to changeMobile; on code 1, MobileCacheUpdater saves
     * the mobile locally.
     */
    public final void loginBySms(LifecycleOwner owner, String mobile, String code, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.changeMobile(mobile, code),
                new MobileCacheUpdater(mobile),
                callback);
    }

    /**
     * On code 1, NicknameCacheUpdater stores the nickname in the local cache.
     */
    public final void updateNickname(LifecycleOwner owner, String nickname, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner,
                service.updateNickname(nickname),
                new NicknameCacheUpdater(nickname),
                callback);
    }

    public final void changePassword(
            LifecycleOwner owner,
            String oldPassword,
            String newPassword,
            Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        // newPassword fills both of the last two arguments of changePassword, and the result is
        // passed through unmapped.
        RequestHelper.requestWithLifecycle(owner,
                service.changePassword(oldPassword, newPassword, newPassword),
                PassThroughMapper.INSTANCE,
                callback);
    }

    public final void setPassword(LifecycleOwner owner, String password, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        // Sends the password through withdrawAccount and returns the raw response.
        RequestHelper.requestWithLifecycle(owner,
                service.withdrawAccount(password),
                PassThroughMapper.INSTANCE,
                callback);
    }

    public final void submitRealName(
            LifecycleOwner owner,
            String name,
            String idCard,
            Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        // IdCardCacheUpdater saves the name and ID number locally only when the server answers
        // with code 1.
        RequestHelper.requestWithLifecycle(owner,
                service.verifyRealName(name, idCard),
                new IdCardCacheUpdater(name, idCard),
                callback);
    }

    public final void sendSmsCode(
            LifecycleOwner owner,
            String mobile,
            String event,
            Function1<? super Resource<ResultBody<Object>>, Unit> callback) {

        // The mobile and event are sent as a two-entry map under the keys "mobile" and "event".
        RequestHelper.requestWithLifecycle(owner,
                service.sendSms(MapsKt.mapOf(TuplesKt.to("mobile", mobile), TuplesKt.to("event", event))),
                PassThroughMapper.INSTANCE,
                callback);
    }

    public final void bindAccount(
            LifecycleOwner owner,
            String name,
            String account,
            Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        // Registers a settlement account; on code 1, AccountCacheUpdater mirrors the name and
        // account into UserDatabase.
        RequestHelper.requestWithLifecycle(owner,
                service.addSettlement(name, account),
                new AccountCacheUpdater(name, account),
                callback);
    }

    public final void resetPassword(
            LifecycleOwner owner,
            String mobile,
            String password,
            String code,
            Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        // Sends the mobile, password and code to changeBindMobile and returns the raw response.
        RequestHelper.requestWithLifecycle(owner,
                service.changeBindMobile(mobile, password, code),
                PassThroughMapper.INSTANCE,
                callback);
    }

    /**
     * Also used by the switchMap in uploadAvatar to reach updateAvatar.
     */
    public final UserProfileApi getService() {
        return service;
    }
}
