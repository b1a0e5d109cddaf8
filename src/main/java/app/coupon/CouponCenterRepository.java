/*
 * Wraps CouponApi for the coupon-center screens: each load method pairs one API call with a
 * matching parser and passes both, with the caller's LifecycleOwner and callback, to
 * RequestHelper.requestWithLifecycle. The parsers turn a ResultBody into a screen model, and blank
 * data yields an empty list or a newly constructed object rather than null. Two parsers also write
 * the user's score to UserDatabase through modifyGameCoin, so loading user info or the coupon
 * center updates the stored coin balance as a side effect. The repository keeps only the injected
 * service, and the parsers are stateless singletons.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.CouponCenter;
import com.gartelix.platform.data.model.CouponCenterDetail;
import com.gartelix.platform.data.model.CouponList;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.request.RequestHelper;
import app.request.Resource;

import api.CouponApi;

import app.home.CouponCenterBody;
import app.home.UserDetail;

import app.ui2.JsonUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class CouponCenterRepository {
    /**
     * Set once in the constructor; every load method issues its request through it.
     */
    public final CouponApi service;

    public CouponCenterRepository(CouponApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }
    public final void loadUserInfo(LifecycleOwner owner, int userId, Function1<? super Resource<UserDetail>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // userId goes straight to getCoupon, and UserInfoSyncParser parses the response, which
        // also updates the stored coin.
        RequestHelper.requestWithLifecycle(owner, service.getCoupon(userId), UserInfoSyncParser.INSTANCE, callback);
    }
    public final void loadCouponCenter(LifecycleOwner owner, Function1<? super Resource<CouponCenterBody>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // No arguments are sent; CouponCenterParser splits the response into score and two coupon
        // lists.
        RequestHelper.requestWithLifecycle(owner, service.getCouponList(), CouponCenterParser.INSTANCE, callback);
    }
    public final void loadCouponDetail(LifecycleOwner owner, int couponId, Function1<? super Resource<CouponCenterDetail>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestHelper.requestWithLifecycle(owner, service.getCouponDetail(couponId), CouponCenterDetailParser.INSTANCE, callback);
    }
    public final void loadCouponList(LifecycleOwner owner, int type, int page, Function1<? super Resource<List<CouponList>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // type and page are forwarded unchanged to getMyCoupons, so paging is left to the caller.
        RequestHelper.requestWithLifecycle(owner, service.getMyCoupons(type, page), CouponListParser.INSTANCE, callback);
    }
    /**
     * Differs from CouponRepository.UserInfoParser only by also storing the decoded score.
     */
    public static final class UserInfoSyncParser extends Lambda<UserDetail> implements Function1<ResultBody<UserDetail>, UserDetail> {
        public static final UserInfoSyncParser INSTANCE = new UserInfoSyncParser();
        public UserInfoSyncParser() {
            super(1);
        }
        @Override
        public final UserDetail invoke(ResultBody<UserDetail> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Blank data skips Gson and therefore also skips the coin update below.
            UserDetail data = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), UserDetail.class);
            if (data != null) {
                // The score is stored only when a UserDetail was decoded, so an empty response
                // leaves the stored coin untouched.
                UserDatabase.Companion.getInstance().modifyGameCoin(data.getScore());
            }
            // Callers never receive null: a blank or null-decoded payload becomes a newly
            // constructed UserDetail.
            return data == null
                    ? new UserDetail(0, 0, null, null, null, null, null, 0, null, null, 0, null, null, null, null, null, 0, null, 0, null, 0, 0, 0, null, null, null, 67108863, null)
                    : data;
        }
    }
    public static final class CouponCenterParser extends Lambda<CouponCenterBody> implements Function1<ResultBody<CouponCenterBody>, CouponCenterBody> {
        public static final CouponCenterParser INSTANCE = new CouponCenterParser();
        public CouponCenterParser() {
            super(1);
        }
        @Override
        public final CouponCenterBody invoke(ResultBody<CouponCenterBody> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The score sits inside the nested userInfo object, so it is read in two steps: first
            // the userInfo text from the data, then its score field.
            String userInfoJson = JsonUtils.getString(it.getData(), "userInfo");
            String coinText = JsonUtils.getString(userInfoJson, "score");
            int score = NumberParser.parseNumber(coinText).intValue();
            // The score is written before the coupon lists are parsed and whatever they contain,
            // so a failure while decoding a list still leaves the new score stored.
            UserDatabase.Companion.getInstance().modifyGameCoin(score);
            String tongJson = JsonUtils.getString(it.getData(), "coupon_list_tong");
            List tongCoupons;
            // Each list is decoded on its own. For example, if the coupon_list_tong text is blank
            // and coupon_list_shi holds two entries, the body carries an empty tong list and a
            // two-item shi list.
            if (TextHelper.isBlank(tongJson)) {
                tongCoupons = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType tongType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, CouponCenter.class);
                try {
                    tongCoupons = JsonUtils.getGson().fromJson(tongJson, tongType);
                    Intrinsics.checkNotNullExpressionValue(tongCoupons, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException ignored) {
                    tongCoupons = new ArrayList();
                }
            }
            // Same steps as for coupon_list_tong, read from the coupon_list_shi key of the same
            // data.
            String shiJson = JsonUtils.getString(it.getData(), "coupon_list_shi");
            List shiCoupons;
            if (TextHelper.isBlank(shiJson)) {
                shiCoupons = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType shiType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, CouponCenter.class);
                try {
                    shiCoupons = JsonUtils.getGson().fromJson(shiJson, shiType);
                    Intrinsics.checkNotNullExpressionValue(shiCoupons, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException ignored) {
                    shiCoupons = new ArrayList();
                }
            }
            // The constructor takes the score first, then the tong list, then the shi list.
            return new CouponCenterBody(score, tongCoupons, shiCoupons);
        }
    }
    public static final class CouponCenterDetailParser extends Lambda<CouponCenterDetail> implements Function1<ResultBody<CouponCenterDetail>, CouponCenterDetail> {
        public static final CouponCenterDetailParser INSTANCE = new CouponCenterDetailParser();
        public CouponCenterDetailParser() {
            super(1);
        }
        @Override
        public final CouponCenterDetail invoke(ResultBody<CouponCenterDetail> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Blank data skips Gson entirely.
            CouponCenterDetail data = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), CouponCenterDetail.class);
            // A blank or null-decoded payload becomes a newly constructed CouponCenterDetail, so
            // the callback always gets an object.
            return data == null
                    ? new CouponCenterDetail(0L, null, null, null, null, 0, null, null, null, null, 0L, null, 0, 0, 16383, null)
                    : data;
        }
    }
    public static final class CouponListParser extends Lambda<List<CouponList>> implements Function1<ResultBody<List<CouponList>>, List<CouponList>> {
        public static final CouponListParser INSTANCE = new CouponListParser();
        public CouponListParser() {
            super(1);
        }
        @Override
        public final List<CouponList> invoke(ResultBody<List<CouponList>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List data;
            // Blank data returns an immutable empty list, while a JsonIOException below returns a
            // new mutable ArrayList; a decoded list is returned exactly as Gson built it.
            if (TextHelper.isBlank(it.getData())) {
                data = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, CouponList.class);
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
}
