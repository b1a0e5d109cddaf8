/*
 * Builds the game detail page as a vertical list of Epoxy models from one GameDetailBody, section
 * by section: a basis header, a media carousel, the description, the open-server table, the VIP
 * price table, gifts, activities and recommended games. Each section after the basis header and
 * carousel has a title model, and that title is added only when its section has content. Click
 * handlers are stored in nullable fields through the setters. The model lambdas read those fields
 * when a click happens, so a listener set after a build still receives the clicks. A null body
 * builds nothing.
 */
package com.gartelix.app.game;

import android.util.SparseArray;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.TypedEpoxyController;
import com.gartelix.app.game.models.GameDetailMediaModel;
import com.gartelix.app.game.models.GameDetailMediaView;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GameDetail;
import com.gartelix.platform.data.model.GameGift;
import com.gartelix.platform.data.model.GameMediaBody;
import com.gartelix.platform.data.model.GameVipPrice;
import com.yhjy.app.R;

import app.game.detail.GameDetailActivityModel;
import app.game.detail.GameDetailBasisModel;
import app.game.detail.GameDetailDescribeModel;
import app.game.detail.GameDetailGiftModel;
import app.game.detail.GameDetailOpenTableModel;
import app.game.detail.GameDetailRecommendModel;
import app.game.detail.GameDetailTitleViewModel;
import app.game.detail.GameDetailVipTableExtendViewModel;
import app.game.detail.GameDetailVipTableViewModel;
import app.home.GameActivity;
import app.home.GameDetailBody;
import app.ui2.TextHelper;

import com.airbnb.epoxy.Carousel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailItemController extends TypedEpoxyController<GameDetailBody> {

    /**
     * Lookup table from 1 through 20 to the label shown before each activity row, filled once per
     * controller instance.
     */
    private final SparseArray<String> chineseIndex = new SparseArray<>();

    {
        // Instance initializer, run before any constructor body, so the table is filled before the
        // first buildModels call.
        setChineseIndex();
    }

    private void setChineseIndex() {
        chineseIndex.put(0, "零");
        chineseIndex.put(1, "一");
        chineseIndex.put(2, "二");
        chineseIndex.put(3, "三");
        chineseIndex.put(4, "四");
        chineseIndex.put(5, "五");
        chineseIndex.put(6, "六");
        chineseIndex.put(7, "七");
        chineseIndex.put(8, "八");
        chineseIndex.put(9, "九");
        chineseIndex.put(10, "十");
        chineseIndex.put(11, "十一");
        chineseIndex.put(12, "十二");
        chineseIndex.put(13, "十三");
        chineseIndex.put(14, "十四");
        chineseIndex.put(15, "十五");
        chineseIndex.put(16, "十六");
        chineseIndex.put(17, "十七");
        chineseIndex.put(18, "十八");
        chineseIndex.put(19, "十九");
        chineseIndex.put(20, "二十");
    }

    private Function0<Unit> onDiscountClickListener;
    private Function1<? super GameGift, Unit> onGiftReceiveClickListener;
    private Function1<? super GameGift, Unit> onShowGiftDetailClickListener;
    private Function1<? super GameActivity, Unit> onActivityDetailClickListener;
    Function3<? super View, ? super Integer, ? super List<GameMediaBody>, Unit> onMediaClickListener;
    private Function1<? super Boolean, Unit> onVipTableExtendClickListener;

    /**
     * Model ids are fixed strings or a prefix plus list index, so Epoxy can diff rebuilds and
     * match rows by position within each section.
     */
    @Override
    public void buildModels(GameDetailBody data) {
        if (data == null)
            return;
        // Every nested value below is null-checked and replaced by an empty list or a fallback, so
        // a partly loaded body still builds the sections that have data.
        final GameDetailBody.GameDetailInfo info = data.getDetail();
        final GameDetail detail = info != null ? info.getDetail() : null;
        List<String> serverList = info != null ? info.getGameServer() : null;
        // The basis header shows only the first server entry; when there is none, a fixed fallback
        // label is used instead.
        String gameServer = serverList != null ? CollectionsKt.firstOrNull(serverList) : null;
        if (gameServer == null) {
            gameServer = "动态开服";
        }
        new GameDetailBasisModel()
                .id("game_basis")
                .setDetail(detail)
                .setGameServer(gameServer)
                .setOnDiscountClickListener(() -> {
                    if (onDiscountClickListener != null) {
                        onDiscountClickListener.invoke();
                    }
                    return Unit.INSTANCE;
                })
                .addTo(this);
        // The lifecycle owner is passed into the media bodies; a null detail or a null result
        // yields an empty carousel.
        List<GameMediaBody> mediaList = detail != null ? detail.createMediaBodies(data.getLifecycleOwner()) : null;
        if (mediaList == null) {
            mediaList = CollectionsKt.emptyList();
        }
        final CarouselModel_ carousel = new CarouselModel_()
                .id("game_screenshot")
                .padding(Carousel.Padding.dp(15, 0, 15, 0, 15));
        final List<GameMediaBody> items = mediaList;
        final List<GameDetailMediaModel> mediaModels = new ArrayList<>(items.size());
        for (int index = 0; index < items.size(); index++) {
            // Copied into a final local because the anonymous listener captures it; the loop
            // variable itself changes.
            final int position = index;
            mediaModels.add(new GameDetailMediaModel()
                    .id("game_media_" + index)
                    .mediaBody(items.get(index))
                    .onMediaClickListener(new GameDetailMediaView.MediaClickListener() {

                        @Override
                        public void onMediaClick(View view, GameMediaBody body) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(body, "body");
                            // Writes the clicked body's playback position back into the shared
                            // list entry, so the outer listener gets the list with the current
                            // position for the item at this index.
                            items.get(position).setPlaybackPosition(body.getPlaybackPosition());
                            if (onMediaClickListener != null) {
                                onMediaClickListener.invoke(view, position, items);
                            }
                        }
                    }));
        }
        carousel.models(mediaModels)
                .addIf(!items.isEmpty(), this);
        // The description title and text are added together, only when the content is neither null
        // nor blank.
        if (TextHelper.isNotBlank(detail != null ? detail.getGameContent() : null)) {
            new GameDetailTitleViewModel()
                    .id("game_describe")
                    .icon(R.mipmap.icon_game_detail_describe)
                    .title("游戏简介")
                    .addTo(this);
            new GameDetailDescribeModel()
                    .id("game_describe_content")
                    .setDescribe(detail != null ? detail.getGameContent() : null)
                    .addTo(this);
        }
        // The same server list used for the basis header, now in full; both the title and the
        // table depend on it being non-empty.
        List<String> openTableList = info != null ? info.getGameServer() : null;
        if (openTableList == null) {
            openTableList = CollectionsKt.emptyList();
        }
        new GameDetailTitleViewModel()
                .id("game_open_table")
                .icon(R.mipmap.icon_game_detail_open_table)
                .title("开服表")
                .addIf(!openTableList.isEmpty(), this);
        new GameDetailOpenTableModel()
                .id("game_open_table_list")
                .setOpenTableList(openTableList)
                .addIf(!openTableList.isEmpty(), this);
        Collection<GameVipPrice> gameVipList = detail != null ? detail.getGameVipPrices(data.getLoading()) : null;
        if (gameVipList == null) {
            gameVipList = CollectionsKt.emptyList();
        }
        new GameDetailTitleViewModel()
                .id("game_vip_list")
                .icon(R.mipmap.icon_game_detail_vip_list)
                .title("VIP表")
                .addIf(!gameVipList.isEmpty(), this);
        // VIP rows exist only when at least one price was returned; the loading flag from the body
        // is passed to the lookup.
        if (!gameVipList.isEmpty()) {
            final List<GameVipPrice> vipList = CollectionsKt.toMutableList(gameVipList);
            // header row of the VIP table
            vipList.add(0, new GameVipPrice("等级", "价格"));
            for (int position = 0; position < vipList.size(); position++) {
                new GameDetailVipTableViewModel()
                        .id("game_vip_" + position)
                        .itemStyle(position)
                        .vipTable(vipList.get(position)).addTo(this);
            }
            // The expand row depends on the size of the full price list, not on the displayed
            // collection. For example, 12 entries in getGameVipPriceList add the expand row, and
            // 10 or fewer do not.
            int vipSize = 0;
            if (detail != null && detail.getGameVipPriceList() != null)
                vipSize = detail.getGameVipPriceList().size();
            new GameDetailVipTableExtendViewModel()
                    .id("game_vip_extend")
                    .onVipTableExtendClickListener(isExtend -> {
                        if (onVipTableExtendClickListener != null) {
                            onVipTableExtendClickListener.invoke(isExtend);
                        }
                        return Unit.INSTANCE;
                    })
                    .addIf(vipSize > 10, this);
        }
        List<GameGift> giftList = info != null ? info.getGameGift() : null;
        if (giftList == null) {
            giftList = CollectionsKt.emptyList();
        }
        new GameDetailTitleViewModel()
                .id("game_gift_list")
                .icon(R.mipmap.icon_game_detail_gift_list)
                .title("游戏礼包")
                .addIf(!giftList.isEmpty(), this);
        for (int index = 0; index < giftList.size(); index++) {
            final GameGift gameGift = giftList.get(index);
            // Each gift row forwards both its receive click and its detail click with the gift the
            // model passes back. When the avatar is missing, an empty logo string is used.
            new GameDetailGiftModel()
                    .id("game_gift_" + index)
                    .setOnGiftReceiveClickListener(gameGift1 -> {
                        if (onGiftReceiveClickListener != null) {
                            onGiftReceiveClickListener.invoke(gameGift1);
                        }
                        return Unit.INSTANCE;
                    })
                    .setShowGiftDetailListener(gameGift1 -> {
                        if (onShowGiftDetailClickListener != null) {
                            onShowGiftDetailClickListener.invoke(gameGift1);
                        }
                        return Unit.INSTANCE;
                    })
                    .setGameLogo(detail != null && detail.getGameAvatar() != null ? detail.getGameAvatar() : "")
                    .setGift(gameGift).addTo(this);
        }
        List<GameActivity> activityList = info != null ? info.getGameActivity() : null;
        if (activityList == null) {
            activityList = CollectionsKt.emptyList();
        }
        new GameDetailTitleViewModel()
                .id("game_activity")
                .icon(R.mipmap.icon_game_detail_activity)
                .title("活动福利")
                .addIf(!activityList.isEmpty(), this);
        for (int index = 0; index < activityList.size(); index++) {
            final GameActivity item = activityList.get(index);
            // The label is looked up for index plus one, so the first activity gets the entry for
            // 1. The 21st activity and later ones get an empty label.
            new GameDetailActivityModel()
                    .id("game_activity_" + index)
                    .setIndex(findChineseIndexByIndex(index + 1))
                    .setTitle(item.getGameTitle())
                    .setOnItemClickListener(() -> {
                        if (onActivityDetailClickListener != null) {
                            onActivityDetailClickListener.invoke(item);
                        }
                        return Unit.INSTANCE;
                    }).addTo(this);
        }
        // Recommended games are read without a null fallback; the recommend section is added only
        // when the list is non-empty.
        List<Game> recommendGames = data.getRecommend();
        new GameDetailRecommendModel()
                .id("game_recommend")
                .setGames(recommendGames)
                .addIf(!recommendGames.isEmpty(), this);
    }


    /**
     * Returns the table entry for 0 through 20 and an empty string for any other value, including
     * negatives.
     */
    private String findChineseIndexByIndex(int index) {
        if (index >= 0 && index <= 20) {
            return chineseIndex.get(index);
        }
        return "";
    }

    /**
     * Unlike the discount and VIP setters, this setter and the other setters with a null check
     * reject a null listener.
     */
    public void setActivityDetailClickListener(Function1<? super GameActivity, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onActivityDetailClickListener = listener;
    }

    /**
     * Accepts null, which turns discount clicks into no-ops because the lambda checks the field
     * first.
     */
    public void setOnDiscountClickListener(Function0<Unit> onDiscountClickListener) {
        this.onDiscountClickListener = onDiscountClickListener;
    }

    public void setOnGiftReceiveClickListener(Function1<? super GameGift, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onGiftReceiveClickListener = listener;
    }

    public void setOnMediaClickListener(Function3<? super View, ? super Integer, ? super List<GameMediaBody>, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onMediaClickListener = listener;
    }

    public void setOnShowGiftDetailClickListener(Function1<? super GameGift, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onShowGiftDetailClickListener = listener;
    }

    /**
     * Accepts null; the expand lambda then ignores clicks.
     */
    public void setOnVipTableExtendClickListener(Function1<? super Boolean, Unit> onVipTableExtendClickListener) {
        this.onVipTableExtendClickListener = onVipTableExtendClickListener;
    }
}
