/*
 * Epoxy row view for one gift pack on a game's detail page, stacked vertically. The constructor
 * inflates the layout, rounds the logo and gives the receive button a pill-shaped accent outline.
 * Epoxy then binds the gift through setGift, the logo URL through setGameLogo and the row position
 * through setIndex, which shows a separator only on rows after the first. Two callbacks receive
 * the bound gift, one for the receive button and one for the rest of the row; both are read from
 * their fields at tap time.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.GameGift;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.size.ViewSizeResolvers;

/**
 * 游戏详情-礼包
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailGiftView extends LinearLayout {

    /**
     * Logo with x20 rounded corners, filled asynchronously by setGameLogo.
     */
    @NonNull
    public final ShapeableImageView logoView;
    @NonNull
    public final MaterialTextView nameView;
    @NonNull
    public final MaterialTextView contentView;
    @NonNull
    public final MaterialTextView countView;
    @NonNull
    public final MaterialTextView receiveView;
    /**
     * setIndex shows and hides this spacer and the divider together.
     */
    @NonNull
    public final Space spaceView;
    @NonNull
    public final View lineView;

    public GameDetailGiftView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailGiftView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.item_game_detail_gift, this);
        logoView = findViewById(R.id.game_detail_gift_logo);
        logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x20))
                .build());
        nameView = findViewById(R.id.game_detail_gift_name);
        contentView = findViewById(R.id.game_detail_gift_content_text);
        countView = findViewById(R.id.game_detail_gift_count_text);
        receiveView = findViewById(R.id.game_detail_gift_receive);
        spaceView = findViewById(R.id.game_detail_gift_space);
        lineView = findViewById(R.id.game_detail_gift_line);

        // Pill corners plus a 4 px accent stroke over a transparent fill make the receive text
        // look like an outlined button.
        final int accentColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
        shapeDrawable.setStroke(4, accentColor);
        shapeDrawable.setTint(Color.TRANSPARENT);
        receiveView.setBackground(shapeDrawable);
    }

    @ModelProp
    public final void setGift(GameGift gift) {
        // A null gift returns early, so a recycled row keeps the previous gift's texts and click
        // handlers.
        if (gift == null) {
            return;
        }

        nameView.setText(gift.getGiftName());
        contentView.setText(gift.getGiftDescribe());
        // String.valueOf passes the count as text; setText with a plain int would instead be
        // treated as a string resource id.
        countView.setText(String.valueOf(gift.getGiftNum()));
        // An isReceive of 0 shows the claim label; any other value, such as 1, shows the copy
        // label.
        receiveView.setText(gift.getIsReceive() == 0 ? "立即领取" : "复制");

        // Both handlers capture this gift object, so each bind replaces them and the callbacks
        // always receive the most recently bound gift.
        ViewExtensionsKt.setDebouncedClickListener(receiveView, 0, (v) -> {
            if (onGiftReceiveClickListener != null) {
                onGiftReceiveClickListener.invoke(gift);
            }
        });

        // A tap on the row outside the receive button goes to showGiftDetailListener with the same
        // gift.
        ViewExtensionsKt.setDebouncedClickListener(this, 0, (v) -> {
            if (showGiftDetailListener != null) {
                showGiftDetailListener.invoke(gift);
            }
        });
    }

    @ModelProp
    public final void setGameLogo(String url) {
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(logoView.getContext());
        // Loads the URL into logoView, with the placeholder drawable used while loading, on error
        // and when url is null; the decode size comes from the view's own dimensions.
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(logoView.getContext()).data(url).target(logoView);
        builder.placeholder(R.drawable.icon_game_placeholder);
        builder.error(R.drawable.icon_game_placeholder);
        builder.fallback(R.drawable.icon_game_placeholder);
        builder.size(ViewSizeResolvers.create(logoView));
        imageLoader.enqueue(builder.build());
    }

    @ModelProp
    public final void setIndex(int index) {
        // Index 0 hides both the spacer and the line, so the first gift has no separator; index 1,
        // 2 and later show both.
        spaceView.setVisibility(index != 0 ? VISIBLE : GONE);
        lineView.setVisibility(index != 0 ? VISIBLE : GONE);
    }

    /**
     * Receives the bound gift when the receive button is tapped; while it is null, those taps do
     * nothing.
     */
    public Function1<? super GameGift, Unit> onGiftReceiveClickListener;

    @CallbackProp
    public final void setOnGiftReceiveClickListener(Function1<? super GameGift, Unit> listener) {
        onGiftReceiveClickListener = listener;
    }

    /**
     * Receives the bound gift on row taps; while it is null, those taps do nothing.
     */
    public Function1<? super GameGift, Unit> showGiftDetailListener;

    @CallbackProp
    public final void setShowGiftDetailListener(Function1<? super GameGift, Unit> listener) {
        showGiftDetailListener = listener;
    }
}
