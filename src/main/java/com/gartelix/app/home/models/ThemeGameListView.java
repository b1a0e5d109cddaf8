/*
 * Epoxy row for one game in a themed list, showing its logo, name, category, brief, server label
 * and discount, with an optional divider. setDataChanged stores the avatar URL in logoUrl and
 * starts a Coil load. Attaching to a window loads logoUrl again, and detaching disposes the
 * request on the logo view, so a recycled or re-attached row fetches its image afresh. A click
 * opens the game detail only when the game status is 1; otherwise a snackbar is shown.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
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

import coil.size.ViewSizeResolvers;

import com.gartelix.app.common.CommonUtils;

import kotlin.text.StringsKt;

import coil.util.CoilUtils;

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class ThemeGameListView extends LinearLayout {

    public final ShapeableImageView logoView;

    public final MaterialTextView titleView;

    public final MaterialTextView describeView;

    public final MaterialTextView categoryView;

    public final MaterialTextView openTimeView;

    public final MaterialTextView discountView;

    public final View dividerView;

    /**
     * Holds the last bound avatar URL; setDataChanged writes it, and loadLogo reads it on both
     * bind and attach.
     */
    public String logoUrl = "";

    public ThemeGameListView(Context context) {
        this(context, null);
    }

    public ThemeGameListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        View.inflate(context, R.layout.item_home_theme_game, this);
        this.logoView = findViewById(R.id.game_logo);
        this.titleView = findViewById(R.id.game_title);
        this.describeView = findViewById(R.id.game_describe);
        this.categoryView = findViewById(R.id.game_category);
        this.openTimeView = findViewById(R.id.game_open_table);
        this.discountView = findViewById(R.id.game_discount);
        this.dividerView = findViewById(R.id.game_line);
        // The pixel size is used as the float corner radius for all four logo corners.
        float radius = getResources().getDimensionPixelSize(R.dimen.x20);
        this.logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(radius).build());
    }

    @ModelProp
    public final void setDividerVisible(boolean dividerVisible) {
        // GONE removes the divider's space as well as hiding it.
        this.dividerView.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
    }

    @ModelProp
    public final void setDataChanged(Game game) {
        // A null game leaves the previous content and click listener in place.
        if (game != null) {
            this.logoUrl = game.getGameAvatar();
            loadLogo();
            this.titleView.setText(game.getGameName());
            // The category is hidden when blank, but its text is still set.
            this.categoryView.setVisibility(TextHelper.isNotBlank(game.getCatName()) ? View.VISIBLE : View.GONE);
            this.categoryView.setText(game.getCatName());
            this.describeView.setText(game.getContentBrief());
            // A blank server name is replaced by a fixed fallback label.
            this.openTimeView.setText(TextHelper.isNotBlank(game.getServerName()) ? game.getServerName() : "动态开服");
            // A discount that starts with "10" (for example "10" or "10.0") shows a fixed label;
            // any other value, such as "0.1", is formatted by CommonUtils.setDiscountText. The
            // check is case-sensitive.
            if (StringsKt.startsWith(game.getDiscount(), "10", false)) {
                this.discountView.setText("解锁");
            } else {
                CommonUtils.setDiscountText(this.discountView, game.getDiscount());
            }
            // The whole row is the click target, and the game captured here is the one that gets
            // opened.
            ViewExtensionsKt.setDebouncedClickListener(this, 0L, view -> onGameClick(game, this, view));
        }
    }

    public static final void onGameClick(Game item, ThemeGameListView themeGameListView, View view) {
        // Any status other than 1 shows the snackbar and returns before the detail screen is
        // opened.
        if (item.getGameStatus() != 1) {
            ToastUtil.showViewSnackBar(themeGameListView, "游戏已下架!");
            return;
        }
        Context context = themeGameListView.getContext();
        CommonUtils.openGameDetail(context, item);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads because onDetachedFromWindow disposes the request, which would otherwise leave a
        // re-attached row without its logo.
        loadLogo();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // Cancels the Coil request tied to the logo view before the view leaves the window.
        CoilUtils.dispose(this.logoView);
        super.onDetachedFromWindow();
    }

    public final void loadLogo() {
        ShapeableImageView shapeableImageView = this.logoView;
        String str = this.logoUrl;
        coil.ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext()).data(str).target(shapeableImageView);
        // The same placeholder is used while loading, on error and for null data.
        builder.placeholder(R.drawable.icon_game_placeholder);
        builder.error(R.drawable.icon_game_placeholder);
        builder.fallback(R.drawable.icon_game_placeholder);
        // The target size is taken from the logo view's own measured size.
        builder.size(ViewSizeResolvers.create(this.logoView));
        builder.crossfade(true);
        imageLoader.enqueue(builder.build());
    }
}
