/*
 * Holds the state of a game detail screen: a GameDetailInfo, a list of recommended games, an
 * optional LifecycleOwner and a loading flag. GameDetailInfo nests the game's detail with its
 * activities, server names, gifts and a collection flag. Both types fill in defaults through a
 * mask constructor whose set bits replace arguments, and their no-argument constructors set every
 * bit, so no reference field is left null. Equality, hashing and toString cover the constructor
 * fields but leave out loading, so toggling loading never changes how two bodies compare.
 */
package app.home;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GameDetail;
import com.gartelix.platform.data.model.GameGift;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏详情
 *
 */
public final class GameDetailBody {
    /**
     * 详情
     */
    public GameDetailInfo detail;
    /**
     * 推荐列表
     */
    public List<Game> recommend;
    /**
     * 生命周期持有者
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * No constructor sets it, so it starts false and only setLoading changes it; equals, hashCode
     * and toString ignore it.
     */
    public boolean loading;
    public GameDetailBody(LifecycleOwner lifecycleOwner, GameDetailInfo detail, List<Game> recommend) {
        this.lifecycleOwner = lifecycleOwner;
        this.detail = detail;
        this.recommend = recommend;
    }

    /**
     * Each set bit in mask swaps one argument for a default: bit 1 makes the owner null, bit 2
     * builds a GameDetailInfo with all its own defaults (mask 31), and bit 4 takes recommend from
     * kotlin.collections.CollectionsKt.emptyList(). When a bit is clear, the argument passes through unchanged, even if it is null.
     */
    public /* synthetic */ GameDetailBody(LifecycleOwner lifecycleOwner, GameDetailInfo detailInfo, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : lifecycleOwner, (mask & 2) != 0 ? new GameDetailInfo(null, null, null, null, 0, 31, null) : detailInfo, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list);
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so the owner is null, detail is a fresh GameDetailInfo with all
     * its defaults, and recommend is an empty list.
     */
    public GameDetailBody() {
        this(null, null, null, 7, null);
    }

    public final GameDetailInfo getDetail() {
        return this.detail;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public final List<Game> getRecommend() {
        return this.recommend;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setDetail(GameDetailInfo gameDetailInfo) {
        this.detail = gameDetailInfo;
    }

    /**
     * Compares owner, detail and recommend with null-safe equality, in that order, and returns
     * false at the first difference; the loading flag is left out.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDetailBody)) {
            return false;
        }
        GameDetailBody gameDetailBody = (GameDetailBody) obj;
        if (!Intrinsics.areEqual(this.lifecycleOwner, gameDetailBody.lifecycleOwner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, gameDetailBody.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommend, gameDetailBody.recommend)) {
            return false;
        }
        return true;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void setRecommend(List<Game> list) {
        this.recommend = list;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Combines the three fields with the factor 31 and treats a null owner or detail as 0.
     * recommend has no null check, so it must be non-null when this runs. Example: a null owner, a
     * null detail and an empty recommend list give ((0*31)+0)*31 + 1 = 1, since an empty List
     * hashes to 1.
     */
    @Override
    public int hashCode() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        GameDetailInfo detail = this.detail;
        return ((((lifecycleOwner == null ? 0 : lifecycleOwner.hashCode()) * 31) + (detail == null ? 0 : detail.hashCode())) * 31) + this.recommend.hashCode();
    }

    @Override
    public String toString() {
        return "GameDetailBody(lifecycleOwner=" + this.lifecycleOwner + ", detail=" + this.detail + ", recommend=" + this.recommend + ")";
    }

    /**
     * 详情信息
     */
    public static final class GameDetailInfo {
        /**
         * 详情
         */
        public GameDetail detail;
        /**
         * 活动
         */
        public final List<GameActivity> gameActivity;
        /**
         * 游戏区服
         */
        public final List<String> gameServer;
        /**
         * 游戏礼包
         */
        public final List<GameGift> gameGift;
        /**
         * 是否收藏
         */
        public final int collection;

        /**
         * Stores the arguments as given, without null checks; only the mask constructor below
         * supplies defaults.
         */
        public GameDetailInfo(GameDetail detail, List<GameActivity> gameActivity, List<String> gameServer, List<GameGift> gameGift, int collection) {
            this.detail = detail;
            this.gameActivity = gameActivity;
            this.gameServer = gameServer;
            this.gameGift = gameGift;
            this.collection = collection;
        }

        /**
         * Bits 1, 2, 4, 8 and 16 replace the five arguments in order with a new GameDetail, three
         * empty lists and collection 1. With mask 16 alone, a caller's collection of 0 becomes 1
         * while the other four fields pass through unchanged.
         */
        public /* synthetic */ GameDetailInfo(GameDetail gameDetail, List gameActivity, List gameServer, List gameGift, int collection, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new GameDetail() : gameDetail, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : gameActivity, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : gameServer, (mask & 8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : gameGift, (mask & 16) != 0 ? 1 : collection);
        }

        /**
         * Mask 31 sets all five bits, so no field stays null and collection starts at 1 rather
         * than 0.
         */
        public GameDetailInfo() {
            this(null, null, null, null, 0, 31, null);
        }

        public final GameDetail getDetail() {
            return this.detail;
        }

        public final List<GameActivity> getGameActivity() {
            return this.gameActivity;
        }

        public final List<GameGift> getGameGift() {
            return this.gameGift;
        }

        public final List<String> getGameServer() {
            return this.gameServer;
        }

        public final int getCollection() {
            return this.collection;
        }

        /**
         * Checks detail, the three lists and then collection; the lists compare by their contents
         * under List.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameDetailInfo)) {
                return false;
            }
            GameDetailInfo gameDetailInfo = (GameDetailInfo) obj;
            if (!Intrinsics.areEqual(this.detail, gameDetailInfo.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameActivity, gameDetailInfo.gameActivity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameServer, gameDetailInfo.gameServer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameGift, gameDetailInfo.gameGift)) {
                return false;
            }
            return this.collection == gameDetailInfo.collection;
        }

        public final void setDetail(GameDetail gameDetail) {
            this.detail = gameDetail;
        }

        /**
         * Folds the five fields from left to right with the factor 31 and adds collection last as
         * a raw int. None of the references are null-checked, so detail and every list must be
         * non-null here.
         */
        @Override
        public int hashCode() {
            return (((((((this.detail.hashCode() * 31) + this.gameActivity.hashCode()) * 31) + this.gameServer.hashCode()) * 31) + this.gameGift.hashCode()) * 31) + this.collection;
        }

        /**
         * The text begins with Detail( and labels collection as isCollection, so log output does
         * not match the class or field names.
         */
        @Override
        public String toString() {
            return "Detail(detail=" + this.detail + ", gameActivity=" + this.gameActivity + ", gameServer=" + this.gameServer + ", gameGift=" + this.gameGift + ", isCollection=" + this.collection + ")";
        }
    }
}
