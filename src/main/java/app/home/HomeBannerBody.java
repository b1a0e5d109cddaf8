/*
 * Pairs a home-screen list of HomeBanner items with an optional LifecycleOwner. The mask
 * constructor fills in defaults, and equality, hashing and toString cover both fields.
 */
package app.home;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.model.HomeBanner;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页 banner
 *
 */
public final class HomeBannerBody {
    /**
     * Banner 数据
     */
    public final List<HomeBanner> banners;

    /**
     * 生命周期持有者
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Neither argument is checked for null; the mask constructor is the way to get an empty banner
     * list instead of null.
     */
    public HomeBannerBody(LifecycleOwner lifecycleOwner, List<HomeBanner> data) {
        this.lifecycleOwner = lifecycleOwner;
        this.banners = data;
    }

    /**
     * Bit 1 makes the owner null and bit 2 replaces banners with an empty list; a clear bit passes
     * its argument through, null included.
     */
    public /* synthetic */ HomeBannerBody(LifecycleOwner lifecycleOwner, List data, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : lifecycleOwner, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : data);
    }

    /**
     * Mask 3 sets both bits, giving a null owner and an empty banner list.
     */
    public HomeBannerBody() {
        this(null, null, 3, null);
    }

    public final List<HomeBanner> getBanners() {
        return this.banners;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBannerBody)) {
            return false;
        }
        HomeBannerBody homeBannerBody = (HomeBannerBody) obj;
        if (!Intrinsics.areEqual(this.lifecycleOwner, homeBannerBody.lifecycleOwner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banners, homeBannerBody.banners)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // banners is read without a null check, so it must be non-null here. Example: a null owner
        // with an empty list gives 0*31 + 1 = 1.
        return ((lifecycleOwner == null ? 0 : lifecycleOwner.hashCode()) * 31) + this.banners.hashCode();
    }

    @Override
    public String toString() {
        // The banner list is printed under the label data, not banners.
        return "HomeBannerBody(lifecycleOwner=" + this.lifecycleOwner + ", data=" + this.banners + ")";
    }
}
