/*
 * Epoxy row for one recommended game in the search screen. The constructor inflates the layout,
 * caches the child views and rounds the logo corners. setDataChanged fills those views from a
 * Game, loads its avatar with Coil and sets a click action on the whole row. setShowLine shows or
 * removes the divider below the row.
 */
package com.gartelix.app.search.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.Game;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import coil.Coil;

import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.common.CommonUtils;

import kotlin.text.StringsKt;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class SearchRecommendGameView extends LinearLayout {
    public ShapeableImageView logoView;
    public MaterialTextView titleView;
    public MaterialTextView describeView;
    public MaterialTextView categoryView;
    public MaterialTextView openTableView;
    public MaterialTextView discountView;
    public View lineView;

    public SearchRecommendGameView(Context context) {
        this(context, null);
    }

    public SearchRecommendGameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        View.inflate(context, R.layout.item_search_recommend_game, this);

        logoView = findViewById(R.id.game_logo);

        titleView = findViewById(R.id.game_title);

        describeView = findViewById(R.id.game_describe);

        categoryView = findViewById(R.id.game_category);

        openTableView = findViewById(R.id.game_open_table);

        discountView = findViewById(R.id.game_discount);

        lineView = findViewById(R.id.game_line);

        // The dimension is read as whole pixels and widened to float, and the same radius is
        // applied to all four logo corners.
        float cornerSize = getResources().getDimensionPixelSize(R.dimen.x20);
        logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(cornerSize).build());
    }

    @ModelProp
    public final void setDataChanged(final Game data) {
        // With a null Game nothing is rebound, so the texts, the image and the click listener keep
        // whatever they held before.
        if (data != null) {
            ShapeableImageView logo = logoView;
            String avatar = data.getGameAvatar();
            coil.ImageLoader imageLoader = Coil.imageLoader(logo.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(logo.getContext())
                    .data(avatar)
                    .target(logo);
            // One placeholder drawable covers all three cases: while loading, when loading fails,
            // and when the avatar data is null (Coil's fallback).
            builder.placeholder(R.drawable.icon_game_placeholder);
            builder.error(R.drawable.icon_game_placeholder);
            builder.fallback(R.drawable.icon_game_placeholder);
            // enqueue is asynchronous, so the image reaches logoView later through the request
            // target and not before this method returns.
            imageLoader.enqueue(builder.build());

            titleView.setText(data.getGameName());
            categoryView.setText(data.getCatName());
            describeView.setText(data.getContentBrief());
            // A blank server name is replaced by a fixed label, so the field is never left empty.
            openTableView.setText(TextHelper.isNotBlank(data.getServerName()) ? data.getServerName() : "动态开服");

            // A discount starting with "10", for example "10", "10.0" or "100", shows a fixed
            // label. Any other value, such as "8.5", is formatted by CommonUtils.setDiscountText.
            // The comparison is case-sensitive.
            if (StringsKt.startsWith(data.getDiscount(), "10", false)) {
                discountView.setText("解锁");
            } else {
                CommonUtils.setDiscountText(discountView, data.getDiscount());
            }

            // The listener is set on the row itself, with 0L as its first argument. The lambda
            // captures data, so each bind replaces the previous listener with one for the new
            // game.
            ViewExtensionsKt.setDebouncedClickListener(SearchRecommendGameView.this, 0L, view -> {
                // Only status 1 opens the game detail. Any other status shows a toast and does not
                // navigate.
                if (data.getGameStatus() != 1) {
                    ToastUtil.show(SearchRecommendGameView.this, "游戏已下架!");
                } else {
                    CommonUtils.openGameDetail(getContext(), data);
                }
            });
        }
    }

    @ModelProp
    public final void setShowLine(boolean showLine) {
        // GONE removes the divider from the layout instead of merely hiding it, so the row gets
        // shorter.
        lineView.setVisibility(showLine ? VISIBLE : GONE);
    }
}
