/*
 * Pairs a home-screen notice's detail with an order object, both required non-null; the mask
 * constructor supplies default instances of each.
 */
package app.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页公告
 *
 */
public final class NoticeBody {
    /**
     * 公告数据
     */
    public final NoticeDetail detail;

    /**
     * 订单
     */
    public final NoticeOrder order;


    /**
     * Throws on a null detail or order, so hashCode can read both without checks.
     */
    public NoticeBody(NoticeDetail detail, NoticeOrder order) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(order, "order");
        this.detail = detail;
        this.order = order;
    }

    public /* synthetic */ NoticeBody(NoticeDetail noticeDetail, NoticeOrder noticeOrder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 builds a NoticeDetail through its own mask constructor with 63, and bit 2 builds a
        // NoticeOrder with 2047; a clear bit keeps the caller's object.
        this((mask & 1) != 0 ? new NoticeDetail(0, null, null, null, 0, 0L, 63, null) : noticeDetail, (mask & 2) != 0 ? new NoticeOrder(0, null, null, 0, null, null, 0L, null, 0, null, 0, 2047, null) : noticeOrder);
    }

    /**
     * Mask 3 sets both bits, so both parts are default instances rather than null.
     */
    public NoticeBody() {
        this(null, null, 3, null);
    }

    public final NoticeDetail getDetail() {
        return this.detail;
    }

    public final NoticeOrder getOrder() {
        return this.order;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeBody)) {
            return false;
        }
        NoticeBody noticeBody = (NoticeBody) obj;
        if (!Intrinsics.areEqual(this.detail, noticeBody.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, noticeBody.order)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if detail hashes to 2 and order to 5, the result is 2*31 + 5 = 67.
        return (this.detail.hashCode() * 31) + this.order.hashCode();
    }

    @Override
    public String toString() {
        return "NoticeBody(detail=" + this.detail + ", order=" + this.order + ")";
    }
}
