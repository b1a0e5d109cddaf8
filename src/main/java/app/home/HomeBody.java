/*
 * Gathers the home screen's content: a banner body, today's recommendation, special-server
 * entries, search settings and a separately filled list of tab bodies. The four constructor fields
 * are checked for null and fixed after construction, while tabs is a final list whose contents
 * setTabs replaces. Only the four constructor fields take part in equals, hashCode and toString.
 * previewRecommend reads the recommendation's game list to give a short preview.
 */
package app.home;

import androidx.room.Ignore;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.HomeTabBody;
import com.gartelix.platform.data.model.SearchConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页
 *
 */
public final class HomeBody {

    /**
     * Created once when the class is initialised; Companion has no members beyond its
     * constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Banner
     */
    public final HomeBannerBody banner;

    /**
     * 今日推荐
     */
    public final HomeTodayRecommend recommend;
    /**
     * 特别服
     */
    public final List<HomeSpecial> special;

    /**
     * 标签页数据( HomeTabBody )
     */
    @Ignore
    public final List<HomeTabBody> tabs = new ArrayList<>();

    /**
     * 搜索配置
     */
    public final List<SearchConfig> search;

    /**
     * Throws on any null argument, so all four fields are non-null from here on.
     */
    public HomeBody(HomeBannerBody banner, HomeTodayRecommend recommend, List<HomeSpecial> special, List<SearchConfig> search) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(recommend, "recommend");
        Intrinsics.checkNotNullParameter(special, "special");
        Intrinsics.checkNotNullParameter(search, "search");
        this.banner = banner;
        this.recommend = recommend;
        this.special = special;
        this.search = search;
    }

    /**
     * 今日推荐预览
     * @return 用于预览的今日推荐数据
     */
    public final List<Game> previewRecommend() {
        // Copies the game list into a mutable list and keeps at most the first four in order: a
        // list of two games yields both, and an empty list yields an empty preview.
        return kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.toMutableList(this.recommend.getGameList()), 4);
    }

    /**
     * Clears the current tabs before copying data in, so the result holds data's elements in
     * data's order and nothing from before.
     */
    public final void setTabs(List<HomeTabBody> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        tabs.clear();
        tabs.addAll(data);
    }

    public HomeBody(HomeBannerBody homeBannerBody, HomeTodayRecommend homeTodayRecommend, List specialList, List searchList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 replace the four arguments in order with a banner body that has a
        // null owner and an empty list, a recommendation with id 0 and no games, and two empty
        // lists.
        this((mask & 1) != 0 ? new HomeBannerBody(null, null, 3, null) : homeBannerBody, (mask & 2) != 0 ? new HomeTodayRecommend(0, null, 3, null) : homeTodayRecommend, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : specialList, (mask & 8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : searchList);
    }

    /**
     * Mask 15 sets all four bits, so every field gets its default.
     */
    public HomeBody() {
        this(null, null, null, null, 15, null);
    }

    public final HomeBannerBody getBanner() {
        return this.banner;
    }

    public final HomeTodayRecommend getRecommend() {
        return this.recommend;
    }

    public final List<SearchConfig> getSearch() {
        return this.search;
    }

    public final List<HomeSpecial> getSpecial() {
        return this.special;
    }

    public final List<HomeTabBody> getTabs() {
        return this.tabs;
    }

    /**
     * tabs is not compared, so two bodies with different tabs are still equal when the other four
     * fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBody)) {
            return false;
        }
        HomeBody homeBody = (HomeBody) obj;
        if (!Intrinsics.areEqual(this.banner, homeBody.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommend, homeBody.recommend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.special, homeBody.special)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, homeBody.search)) {
            return false;
        }
        return true;
    }

    /***
     * {@link HomeBody} 静态类
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    @Override
    public int hashCode() {
        // Uses the four constructor fields with the factor 31; tabs stays out of the hash,
        // matching equals.
        return (((((this.banner.hashCode() * 31) + this.recommend.hashCode()) * 31) + this.special.hashCode()) * 31) + this.search.hashCode();
    }

    @Override
    public String toString() {
        return "HomeBody(banner=" + this.banner + ", recommend=" + this.recommend + ", special=" + this.special + ", search=" + this.search + ")";
    }
}
