/*
 * Loads notice details and paged notice lists through ServiceNoticeApi, parsing replies with
 * ParseOrderDetail and ParseNoticeList. Before the list request is handed on, any error it raises
 * is replaced by a ResultBody. The failure then arrives as a code and message instead of as an
 * error signal.
 */
package app.coupon;

import app.request.RequestHelper;
import app.request.Resource;

import androidx.lifecycle.LifecycleOwner;

import api.ServiceNoticeApi;

import app.errors.ApiException;

import app.home.NoticeBody;

import com.gartelix.platform.data.model.NoticeList;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResultBody;

import java.util.List;

import kotlin.Unit;

public final class NoticeRepository {

    public final ServiceNoticeApi service;

    public NoticeRepository(ServiceNoticeApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final void loadDetailOrder(
        LifecycleOwner owner,
        int id,
        int type,
        Function1<? super Resource<NoticeBody>, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // id and type go unchanged to getNoticeDetail; ParseOrderDetail fills either missing part
        // with a placeholder.
        RequestHelper.requestWithLifecycle(owner, service.getNoticeDetail(id, type), ParseOrderDetail.INSTANCE, callback);
    }

    public final void loadNoticeList(
        LifecycleOwner owner,
        int type,
        int page,
        Function1<? super Resource<List<NoticeList>>, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // onErrorReturn turns any throwable into a ResultBody, so the Single given to
        // requestWithLifecycle emits a value instead of failing.
        Single observableError = service.getNoticeList(type, page)
            .onErrorReturn(throwable -> {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Errors that are not ApiException, such as a network failure, keep this fixed
                // code and message.
                int code = -202;
                String msg = "暂无数据!";
                if (throwable instanceof ApiException) {
                    code = ((ApiException) throwable).getCode();
                    msg = ((ApiException) throwable).getMsg();
                    // An ApiException without a message still gets the fixed message, so msg is
                    // never null here.
                    if (msg == null) {
                        msg = "暂无数据!";
                    }
                }
                // The substitute body carries only the code and message, with null data.
                return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
            });
        Intrinsics.checkNotNullExpressionValue(observableError, "service.getNoticeList(ty…(code, msg)\n            }");
        RequestHelper.requestWithLifecycle(owner, observableError, ParseNoticeList.INSTANCE, callback);
    }

}
