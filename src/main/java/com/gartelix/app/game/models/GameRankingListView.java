/*
 * A full-width ranking row that inflates its own layout and shows one Game. The row shows the
 * game's index, a rounded logo loaded with Coil, its name, category, short description, server
 * label and discount. setDataChanged also makes the whole row a debounced click target that opens
 * the game detail, or shows a toast when the game status is not 1. The constructor inflates the
 * layout and looks up every child view, so all setters depend on it having run first.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.platform.data.model.Game;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.snackbar.ToastUtil;

import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import coil.size.ViewSizeResolvers;

import com.gartelix.app.common.CommonUtils;

import kotlin.text.StringsKt;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class GameRankingListView extends LinearLayout {
    public MaterialTextView indexView;

    public ShapeableImageView logoView;
    public MaterialTextView titleView;
    public MaterialTextView describeView;
    public MaterialTextView categoryView;
    public MaterialTextView openTableView;
    public MaterialTextView discountView;
    public View lineView;
    @ModelProp
    public void setDataChanged(@NotNull Game item) {
        // The same placeholder drawable is shown while loading, when loading fails and when the
        // avatar is null. The request is sized from the logo view's own dimensions.
        ShapeableImageView shapeableImageView = logoView;
        String gameAvatar = item.getGameAvatar();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder target = new ImageRequest.Builder(shapeableImageView.getContext()).data(gameAvatar).target(shapeableImageView);
        target.placeholder(R.drawable.icon_game_placeholder);
        target.error(R.drawable.icon_game_placeholder);
        target.fallback(R.drawable.icon_game_placeholder);
        target.size(ViewSizeResolvers.create(logoView));
        imageLoader.enqueue(target.build());
        titleView.setText(item.getGameName());
        categoryView.setText(item.getCatName());
        describeView.setText(item.getContentBrief());
        // A blank server name falls back to a fixed label.
        openTableView.setText(TextHelper.isNotBlank(item.getServerName())?item.getServerName():"动态开服");
        // This is a substring test, so "10" or "100" shows the fixed unlock label, while a value
        // like "8" is formatted by CommonUtils.setDiscountText.
        if (StringsKt.contains(item.getDiscount(), "10", false)){
            discountView.setText("解锁");
        }else {
            CommonUtils.setDiscountText(discountView,item.getDiscount());
        }
        // Uses the helper's default click interval; only games that are on sale can be opened
        ViewExtensionsKt.setDebouncedClickListener(GameRankingListView.this, 0L,(v) -> {
            // The check runs on each click against the item captured at bind time. A rebind
            // installs a new listener with the new item.
            if (item.getGameStatus() != 1) {
                ToastUtil.show(this, "游戏已下架!");
                return;
            }
            Context context = getContext();
            CommonUtils.openGameDetail(context, item);
        });

    }

    @ModelProp
    public void setShowLine(boolean isShowLine){
        lineView.setVisibility(isShowLine?View.VISIBLE:View.GONE);
    }

    @TextProp
    public void setIndex(@NotNull CharSequence index) {
        indexView.setText(index);
    }

    public GameRankingListView(@NotNull Context context) {
        this(context, null);
    }

    public GameRankingListView(@NotNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.item_game_ranking,this);

        indexView = findViewById(R.id.game_index);

        logoView = findViewById(R.id.game_logo);


        titleView = findViewById(R.id.game_title);

        describeView = findViewById(R.id.game_describe);

        categoryView = findViewById(R.id.game_category);
        openTableView = findViewById(R.id.game_open_table);

        discountView = findViewById(R.id.game_discount);

        lineView = findViewById(R.id.game_line);

        // The pixel size of the dimension becomes the radius for all four corners of the logo's
        // shape.
        float dimension = getResources().getDimensionPixelSize(R.dimen.x20);
        logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(dimension).build());
    }
}
