/*
 * Holds a decoded coupon payload: an int coin count and two lists of CouponCenter items, exposed
 * both as public final fields and through getters. The primary constructor rejects null lists, and
 * the no-arg path gives 0 and two empty lists. equals and hashCode are consistent over all three
 * values.
 */
package app.home;

import com.gartelix.platform.data.model.CouponCenter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CouponCenterBody {
    public final int gameCoin;
    public final List<CouponCenter> publicList;
    public final List<CouponCenter> tenOffList;

    /**
     * Throws on a null list, otherwise stores the given list references exactly as passed.
     */
    public CouponCenterBody(int gameCoin, List<CouponCenter> publicList, List<CouponCenter> tenOffList) {
        Intrinsics.checkNotNullParameter(publicList, "publicList");
        Intrinsics.checkNotNullParameter(tenOffList, "tenOffList");
        this.gameCoin = gameCoin;
        this.publicList = publicList;
        this.tenOffList = tenOffList;
    }

    /**
     * Mask bit 1 sets gameCoin to 0; bits 2 and 4 replace publicList and tenOffList with CollectionsKt.emptyList().
     * The raw List parameters are passed on unchecked.
     */
    public CouponCenterBody(int gameCoin, List publicList, List tenOffList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : gameCoin, (mask & 2) != 0 ? CollectionsKt.emptyList() : publicList, (mask & 4) != 0 ? CollectionsKt.emptyList() : tenOffList);
    }

    public CouponCenterBody() {
        // Mask 7 sets bits 1, 2 and 4, so gameCoin becomes 0 and both lists become
        // CollectionsKt.emptyList() before the null checks run.
        this(0, null, null, 7, null);
    }

    public final int getGameCoin() {
        return this.gameCoin;
    }

    public final List<CouponCenter> getPublicList() {
        return this.publicList;
    }

    public final List<CouponCenter> getTenOffList() {
        return this.tenOffList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponCenterBody)) {
            return false;
        }
        CouponCenterBody couponCenterBody = (CouponCenterBody) obj;
        if (this.gameCoin != couponCenterBody.gameCoin) {
            return false;
        }
        // Lists are compared through Intrinsics.areEqual, which delegates to List.equals, so two
        // lists match only when they hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.publicList, couponCenterBody.publicList)) {
            return false;
        }
        return Intrinsics.areEqual(this.tenOffList, couponCenterBody.tenOffList);
    }

    @Override
    public int hashCode() {
        return (((this.gameCoin * 31) + this.publicList.hashCode()) * 31) + this.tenOffList.hashCode();
    }

    @Override
    public String toString() {
        return "CouponCenterBody(gameCoin=" + this.gameCoin + ", publicList=" + this.publicList + ", tenOffList=" + this.tenOffList + ')';
    }
}
