/*
 * Serves coupon, reward, configuration and update requests through a lazily created UserApi,
 * reached through the shared instance. Most methods bind the request to a LifecycleOwner via
 * RequestHelper.requestWithLifecycle; uploadCouponRecord and syncCoupons use requestUnbound and
 * take no owner. Each request is paired with a stateless mapper that reshapes the ResultBody: some
 * pass it through, one keeps a single field, and others decode JSON into models with empty or
 * newly constructed fallbacks. loadNewUserCoupons and loadUpgradeRewards first turn request errors
 * into error-shaped ResultBody values so their parsers still run.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.model.CouponNotice;
import com.gartelix.platform.data.model.UpdateBody;
import com.gartelix.platform.data.model.UpgradeRewardNotice;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.request.RequestHelper;
import app.request.Resource;

import api.UserApi;

import app.errors.ApiException;

import app.home.NewUserGuidance;
import app.home.PrivacyPolicy;
import app.home.UserDetail;

import app.ui2.DeviceUtils;
import app.ui2.JsonUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;

import app.AppHolder;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

public final class CouponRepository {

    /**
     * Shared instance; the class holds no per-instance state, and all callers reach the same
     * lazily built service.
     */
    public static final CouponRepository instance = new CouponRepository();
    /**
     * CouponServiceProvider creates the service on the first getService call, and it is reused
     * afterwards. Kotlin's lazy defaults to synchronized initialization, so concurrent first calls
     * still build one service.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(CouponServiceProvider.INSTANCE);
    public final void loadClaimStatus(LifecycleOwner owner, int couponId, int eventType, Function1<? super Resource<ResultBody<Integer>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // CouponStatusMapper reduces the response to a ResultBody whose result is the status
        // value.
        RequestHelper.requestWithLifecycle(owner, getService().collect(couponId, eventType), CouponStatusMapper.INSTANCE, callback);
    }
    public final void uploadCouponRecord(int recordId, int requestType, String url, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The version code is read from the application context on every call and sent with the
        // record.
        long versionCode = DeviceUtils.getVersionCode(AppHolder.instance.getContext());
        Single single = getService().downloadScore(recordId, requestType, url, versionCode);
        // The request is unbound: no LifecycleOwner is involved, and the response reaches the
        // callback unchanged through PassThroughMapper.
        RequestHelper.requestUnbound(single, PassThroughMapper.INSTANCE, callback);
    }
    public final void loadNewUserCoupons(LifecycleOwner owner, String channel, Function1<? super Resource<List<CouponNotice>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single single = getService().getPeopleCoupon(channel)
                .onErrorReturn(error -> toCouponError(error));
        Intrinsics.checkNotNullExpressionValue(single, "service.getNewUserCoupon…(code, msg)\n            }");
        RequestHelper.requestWithLifecycle(owner, single, CouponNoticeParser.INSTANCE, callback);
    }
    public static final ResultBody toCouponError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // An ApiException keeps its code and, when non-null, its message; any other throwable maps
        // to -202 with the fixed fallback message.
        int code = (throwable instanceof ApiException) ? ((ApiException) throwable).getCode() : -202;
        String msg = (throwable instanceof ApiException) ? ((ApiException) throwable).getMsg() : null;
        if (msg == null) {
            msg = "暂无数据!";
        }
        // Mask 4 leaves the data argument at its default value
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }
    public final void loadUpgradeRewards(LifecycleOwner owner, Function1<? super Resource<Pair<Integer, List<CouponNotice>>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single single = getService().lookCoupon()
                .onErrorReturn(error -> toUpgradeError(error));
        Intrinsics.checkNotNullExpressionValue(single, "service.getUpgradeReward…(code, msg)\n            }");
        RequestHelper.requestWithLifecycle(owner, single, UpgradeRewardParser.INSTANCE, callback);
    }
    /**
     * Produces the same result as toCouponError for every input; used by loadUpgradeRewards.
     */
    public static final ResultBody toUpgradeError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        int code = (throwable instanceof ApiException) ? ((ApiException) throwable).getCode() : -202;
        String msg = (throwable instanceof ApiException) ? ((ApiException) throwable).getMsg() : null;
        if (msg == null) {
            msg = "暂无数据!";
        }
        // The mask 4 leaves the data argument at its default, as in toCouponError.
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }
    public final void loadHomeConfig(LifecycleOwner owner, Function1<? super Resource<NewUserGuidance>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Every call requests with the fixed argument 8, so callers cannot choose which display
        // detail is loaded.
        RequestHelper.requestWithLifecycle(owner, getService().getGameDisplayDetail(8), HomeConfigParser.INSTANCE, callback);
    }
    public final void checkAppUpdate(LifecycleOwner owner, String channel, Function1<? super Resource<UpdateBody>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // channel is forwarded to getPosterVersion, and UpdateBodyParser reads only the
        // app_version part of the response.
        RequestHelper.requestWithLifecycle(owner, getService().getPosterVersion(channel), UpdateBodyParser.INSTANCE, callback);
    }
    public final void loadProductDetail(LifecycleOwner owner, int productId, Function1<? super Resource<PrivacyPolicy>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // productId goes straight to getUserDisplayDetail; the result is decoded as a
        // PrivacyPolicy.
        RequestHelper.requestWithLifecycle(owner, getService().getUserDisplayDetail(productId), ProductDetailParser.INSTANCE, callback);
    }
    public final void loadUserRecord(LifecycleOwner owner, Function1<? super Resource<UserDetail>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Parsed by UserInfoParser, which, unlike the coupon-center variant, does not touch the
        // stored coin.
        RequestHelper.requestWithLifecycle(owner, getService().reloadUserInfo(), UserInfoParser.INSTANCE, callback);
    }
    public final void syncCoupons(Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The request is unbound like uploadCouponRecord, and IdentityMapper passes the response
        // through untouched.
        RequestHelper.requestUnbound(getService().shareEnd(), IdentityMapper.INSTANCE, callback);
    }
    /**
     * The first call here triggers creation of the UserApi.
     */
    public final UserApi getService() {
        return (UserApi) serviceLazy.getValue();
    }
    public static final class CouponServiceProvider extends Lambda<UserApi> implements Function0<UserApi> {
        public static final CouponServiceProvider INSTANCE = new CouponServiceProvider();
        public CouponServiceProvider() {
            super(0);
        }
        @Override
        public final UserApi invoke() {
            // Runs once, when serviceLazy is first read.
            return ApiClient.instance.createService(UserApi.class);
        }
    }
    public static final class CouponStatusMapper extends Lambda<ResultBody<Integer>> implements Function1<ResultBody<Integer>, ResultBody<Integer>> {
        public static final CouponStatusMapper INSTANCE = new CouponStatusMapper();
        public CouponStatusMapper() {
            super(1);
        }
        @Override
        public final ResultBody<Integer> invoke(ResultBody<Integer> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only the status field of the data is kept; any other fields in the payload are
            // dropped.
            String statusText = JsonUtils.getString(it.getData(), "status");
            int status = NumberParser.parseNumber(statusText).intValue();
            // Mask 4 leaves the data argument at its default value before setResult fills it.
            ResultBody body = ResultBody.Companion.createDefault(ResultBody.Companion, it.getCode(), it.getMsg(), null, 4, null);
            body.setResult(status);
            return body;
        }
    }
    /**
     * Returns the response unchanged, so the callback sees the raw code, message and data.
     */
    public static final class PassThroughMapper extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
        public static final PassThroughMapper INSTANCE = new PassThroughMapper();
        public PassThroughMapper() {
            super(1);
        }
        @Override
        public final ResultBody<Object> invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }
    }
    /**
     * Typed over ResultBody<Object> because loadNewUserCoupons hands it either the API response or
     * the body built by toCouponError.
     */
    public static final class CouponNoticeParser extends Lambda<List<CouponNotice>> implements Function1<ResultBody<Object>, List<CouponNotice>> {
        public static final CouponNoticeParser INSTANCE = new CouponNoticeParser();
        public CouponNoticeParser() {
            super(1);
        }
        @Override
        public final List<CouponNotice> invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List data;
            // Blank data gives an immutable empty list; a JsonIOException below gives a new
            // mutable one.
            if (TextHelper.isBlank(it.getData())) {
                data = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, CouponNotice.class);
                try {
                    data = JsonUtils.getGson().fromJson(it.getData(), type);
                    Intrinsics.checkNotNullExpressionValue(data, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException ignored) {
                    data = new ArrayList();
                }
            }
            return data;
        }
    }
    public static final class UpgradeRewardParser extends Lambda<Pair<Integer, List<CouponNotice>>> implements Function1<ResultBody<Object>, Pair<Integer, List<CouponNotice>>> {
        public static final UpgradeRewardParser INSTANCE = new UpgradeRewardParser();
        public UpgradeRewardParser() {
            super(1);
        }
        @Override
        public final Pair<Integer, List<CouponNotice>> invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // type and coupon_record_list are read from the same data object; type becomes the
            // first element of the returned pair.
            String typeText = JsonUtils.getString(it.getData(), "type");
            int type = NumberParser.parseNumber(typeText).intValue();
            String listJson = JsonUtils.getString(it.getData(), "coupon_record_list");
            List coupons;
            if (TextHelper.isBlank(listJson)) {
                coupons = kotlin.collections.CollectionsKt.emptyList();
            } else {
                // The list is decoded as UpgradeRewardNotice, not CouponNotice, and converted item
                // by item below.
                ParameterizedType listType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, UpgradeRewardNotice.class);
                try {
                    coupons = JsonUtils.getGson().fromJson(listJson, listType);
                    Intrinsics.checkNotNullExpressionValue(coupons, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException ignored) {
                    coupons = new ArrayList();
                }
            }
            // The list is presized to the decoded list's size because coupons is a collection; the
            // 10 applies only to iterables that are not collections.
            Collection result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(coupons, 10));
            // Each reward is converted together with its position in the list
            int index = 0;
            for (Object item : coupons) {
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE.
                // throwIndexOverflow then throws an ArithmeticException instead of passing on a
                // negative position.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                UpgradeRewardNotice notice = (UpgradeRewardNotice) item;
                // With three rewards, toCouponNotice receives indices 0, 1 and 2 in list order,
                // and the result keeps that order.
                result.add(UpgradeRewardNotice.Companion.toCouponNotice(index, notice));
                index = nextIndex;
            }
            // A blank or undecodable list still yields a pair with the parsed type and an empty
            // list.
            return new Pair(type, result);
        }
    }
    public static final class HomeConfigParser extends Lambda<NewUserGuidance> implements Function1<ResultBody<NewUserGuidance>, NewUserGuidance> {
        public static final HomeConfigParser INSTANCE = new HomeConfigParser();
        public HomeConfigParser() {
            super(1);
        }
        @Override
        public final NewUserGuidance invoke(ResultBody<NewUserGuidance> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            NewUserGuidance data = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), NewUserGuidance.class);
            // Blank or null-decoded data becomes a newly constructed NewUserGuidance, so the
            // callback never gets null.
            return data == null
                    ? new NewUserGuidance(0, null, null, null, null, 31, null)
                    : data;
        }
    }
    public static final class UpdateBodyParser extends Lambda<UpdateBody> implements Function1<ResultBody<Object>, UpdateBody> {
        public static final UpdateBodyParser INSTANCE = new UpdateBodyParser();
        public UpdateBodyParser() {
            super(1);
        }
        @Override
        public final UpdateBody invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only the nested app_version object is decoded. When its text is blank, the result is
            // a newly constructed UpdateBody.
            String versionText = JsonUtils.getString(it.getData(), "app_version");
            UpdateBody data = TextHelper.isBlank(versionText)
                    ? null
                    : JsonUtils.getGson().fromJson(versionText, UpdateBody.class);
            return data == null
                    ? new UpdateBody(0, 0L, 0L, 0, null, null, 0, null, 0, null, 1023, null)
                    : data;
        }
    }
    public static final class ProductDetailParser extends Lambda<PrivacyPolicy> implements Function1<ResultBody<PrivacyPolicy>, PrivacyPolicy> {
        public static final ProductDetailParser INSTANCE = new ProductDetailParser();
        public ProductDetailParser() {
            super(1);
        }
        @Override
        public final PrivacyPolicy invoke(ResultBody<PrivacyPolicy> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PrivacyPolicy data = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), PrivacyPolicy.class);
            // Blank or null-decoded data becomes a newly constructed PrivacyPolicy.
            return data == null
                    ? new PrivacyPolicy(0, null, null, null, null, 31, null)
                    : data;
        }
    }
    /**
     * Decodes the same UserDetail as the coupon-center UserInfoSyncParser, but writes nothing to
     * UserDatabase.
     */
    public static final class UserInfoParser extends Lambda<UserDetail> implements Function1<ResultBody<UserDetail>, UserDetail> {
        public static final UserInfoParser INSTANCE = new UserInfoParser();
        public UserInfoParser() {
            super(1);
        }
        @Override
        public final UserDetail invoke(ResultBody<UserDetail> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            UserDetail data = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), UserDetail.class);
            // A missing payload becomes a newly constructed UserDetail rather than null.
            return data == null
                    ? new UserDetail(0, 0, null, null, null, null, null, 0, null, null, 0, null, null, null, null, null, 0, null, 0, null, 0, 0, 0, null, null, null, 67108863, null)
                    : data;
        }
    }
    /**
     * Behaves exactly like PassThroughMapper; used by syncCoupons.
     */
    public static final class IdentityMapper extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
        public static final IdentityMapper INSTANCE = new IdentityMapper();
        public IdentityMapper() {
            super(1);
        }
        @Override
        public final ResultBody<Object> invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }
    }
}
