/*
 * Builds a NoticeBody from two objects, detail and order, each decoded independently from the
 * response data. Each part falls back to its own placeholder when its text is blank or decodes to
 * null, so a returned body always holds both parts.
 */
package app.coupon;

import app.home.NoticeBody;
import app.home.NoticeDetail;
import app.home.NoticeOrder;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

public final class ParseOrderDetail extends Lambda<NoticeBody> implements Function1<ResultBody<Object>, NoticeBody> {
    public static final ParseOrderDetail INSTANCE = new ParseOrderDetail();

    @Override
    public final NoticeBody invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String detailContent = JsonUtils.getString(it.getData(), "detail");
        NoticeDetail noticeDetail = null;
        if (!TextHelper.isBlank(detailContent)) {
            noticeDetail = (NoticeDetail) JsonUtils.getGson().fromJson(detailContent, NoticeDetail.class);
        }

        // Handled separately from the order part, so a reply carrying only an order still yields a
        // non-null detail.
        if (noticeDetail == null) {
            noticeDetail = new NoticeDetail(0, null, null, null, 0, 0L, 63, null);
        }

        // Read from the same response data as detail; a missing detail does not affect this step.
        String orderContent = JsonUtils.getString(it.getData(), "order");
        NoticeOrder noticeOrder = null;
        if (!TextHelper.isBlank(orderContent)) {
            noticeOrder = (NoticeOrder) JsonUtils.getGson().fromJson(orderContent, NoticeOrder.class);
        }

        if (noticeOrder == null) {
            noticeOrder = new NoticeOrder(0, null, null, 0, null, null, 0L, null, 0, null, 0, 2047, null);
        }

        // Detail is the first argument, order the second.
        return new NoticeBody(noticeDetail, noticeOrder);
    }

    public ParseOrderDetail() {
        super(1);
    }
}
