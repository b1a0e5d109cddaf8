/*
 * Starts invite-related requests on PromotionApi and hands each Single to RequestHelper, together
 * with a LifecycleOwner, a parser and the caller's callback. Each request first passes through
 * onErrorReturn with one of the static mappers, so a failure arrives as a ResultBody carrying a
 * code and message instead of as a stream error. loadInviteFriends parses one page of friends.
 * loadInviteShare issues two share requests, zips them into a Triple and passes that Triple on
 * unchanged.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import app.errors.ApiException;
import app.home.InviteFriends;
import app.request.RequestHelper;
import app.request.Resource;

import com.gartelix.platform.data.model.InviteFriendList;

import io.reactivex.rxjava3.core.Single;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

import java.util.List;

import api.PromotionApi;

public final class InviteLoader {
    public final PromotionApi service;

    public InviteLoader(PromotionApi service) {
        this.service = service;
    }

    // 请求失败时转为错误结果，非接口异常使用 -202
    public static final ResultBody mapInviteError(Throwable throwable) {
        int code = -202;
        String msg = "暂无数据!";
        // An ApiException's own code replaces -202, and its message replaces the default text
        // unless that message is null.
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
            msg = ((ApiException) throwable).getMsg();
            if (msg == null) {
                msg = "暂无数据!";
            }
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    public final void loadInviteFriends(LifecycleOwner owner, int page, Function1<? super Resource<List<InviteFriendList>>, Unit> callback) {
        // The page number goes straight to the API, and InviteFriendListParser then reads the list
        // from the "data" key of the response.
        Single obs = this.service.getInviteFriendList(page).onErrorReturn(throwable -> mapInviteError(throwable));
        RequestHelper.requestWithLifecycle(owner, obs, InviteFriendListParser.INSTANCE, callback);
    }

    public static final ResultBody mapShareOneError(Throwable throwable) {
        int code = -202;
        String msg = "暂无数据!";
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
            msg = ((ApiException) throwable).getMsg();
            if (msg == null) {
                msg = "暂无数据!";
            }
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    public static final ResultBody mapShareTwoError(Throwable throwable) {
        int code = -202;
        String msg = "暂无数据!";
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
            msg = ((ApiException) throwable).getMsg();
            if (msg == null) {
                msg = "暂无数据!";
            }
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    public final void loadInviteShare(LifecycleOwner owner, Function1<? super Resource<Triple<Integer, String, InviteFriends>>, Unit> callback) {
        Single shareOne = this.service.getInviteFriendsShare(1).onErrorReturn(throwable -> mapShareOneError(throwable));
        Single shareTwo = this.service.getInviteFriendsShare(2).onErrorReturn(throwable -> mapShareTwoError(throwable));
        // zip waits for both requests and passes their results in argument order, so the
        // combiner's first argument is the type-1 share and its second is the type-2 share.
        // Because each side already turns errors into a ResultBody, one failed request does not
        // fail the pair.
        Single combined = Single.zip(shareOne, shareTwo, InviteShareCombiner.INSTANCE);
        // InviteShareIdentity returns the Triple unchanged, since the combiner has already done
        // all the parsing.
        RequestHelper.requestWithLifecycle(owner, combined, InviteShareIdentity.INSTANCE, callback);
    }
}
