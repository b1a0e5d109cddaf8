/*
 * Epoxy row view that shows a game's header block: icon, name, category, a discount badge, a
 * server line and an optional same-name game line. The constructor inflates the layout, rounds the
 * icon corners and caches the child views. setDetail then fills them from one GameDetail and loads
 * the icon asynchronously through Coil; setGameServer fills the server line separately. Taps on
 * the discount badge go to onDiscountClickListener, read at tap time, so the callback can be set
 * before or after the detail.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.platform.data.model.GameDetail;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.TextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coil.size.ViewSizeResolvers;

import kotlin.text.StringsKt;

import com.gartelix.app.common.CommonUtils;

/**
 * 游戏详情-基础信息
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailBasisView extends ConstraintLayout {

    /**
     * Icon image with corners rounded to the x20 size in the constructor; Coil loads the game
     * avatar into it.
     */
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final MaterialTextView nameView;
    @NonNull
    public final MaterialTextView categoryView;
    @NonNull
    public final MaterialTextView discountView;
    @NonNull
    public final MaterialTextView openTableView;
    @NonNull
    public final MaterialTextView equalsGameView;

    public GameDetailBasisView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailBasisView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // The same x30 padding applies on all four sides.
        int dp = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(dp, dp, dp, dp);

        inflate(context, R.layout.item_game_detail_basis, this);
        avatarView = findViewById(R.id.game_detail_avatar);
        avatarView.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(context.getResources().getDimensionPixelSize(R.dimen.x20))
                .build());
        nameView = findViewById(R.id.game_detail_name);
        categoryView = findViewById(R.id.game_detail_category);
        discountView = findViewById(R.id.game_detail_discount);
        openTableView = findViewById(R.id.game_detail_open_table);
        equalsGameView = findViewById(R.id.game_detail_equals_game);
    }

    @ModelProp
    public final void setDetail(GameDetail detail) {
        // A null detail returns early and changes no views, so a recycled row keeps its previous
        // game's content.
        if (detail == null) {
            return;
        }
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarView.getContext());
        // The request targets avatarView, so Coil writes the image into it when the load finishes;
        // one placeholder drawable covers loading, a failed load and a null avatar URL.
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(avatarView.getContext()).data(detail.getGameAvatar()).target(avatarView);
        builder.placeholder(R.drawable.icon_game_placeholder);
        builder.error(R.drawable.icon_game_placeholder);
        builder.fallback(R.drawable.icon_game_placeholder);
        // The size resolver uses the view's measured size, so the image is decoded for the icon's
        // on-screen dimensions.
        builder.size(ViewSizeResolvers.create(avatarView));
        imageLoader.enqueue(builder.build());
        nameView.setText(detail.getGameName());
        categoryView.setText(detail.getCatName());
        // The unlock label is chosen only when the discount text starts with "10" and
        // getIsUnlock() is 1. For example, "10" with isUnlock 1 shows the label, while "10" with
        // isUnlock 0, or "8.5" with either flag, goes to CommonUtils.setDiscountText. Both
        // branches make the badge visible.
        if (StringsKt.startsWith(detail.getDiscount(), "10", false) && detail.getIsUnlock() == 1) {
            discountView.setText("解锁");
            discountView.setVisibility(VISIBLE);
        } else {
            CommonUtils.setDiscountText(discountView, detail.getDiscount());
            discountView.setVisibility(VISIBLE);
        }
        // The line is hidden when TextHelper finds getGameSame() blank; its text is set either
        // way, so a hidden view still holds the prefixed value.
        equalsGameView.setVisibility(TextHelper.isNotBlank(detail.getGameSame()) ? VISIBLE : GONE);
        String builderAction = "同名游戏：" + detail.getGameSame();
        equalsGameView.setText(builderAction);

        // The handler is reattached on every bind and reads the field at tap time, so it works
        // whichever of setDetail or setOnDiscountClickListener runs first.
        discountView.setOnClickListener((v) -> {
            if (onDiscountClickListener != null) {
                onDiscountClickListener.invoke();
            }
        });
    }

    @TextProp
    public final void setGameServer(@NonNull CharSequence server) {
        // The server text is shown exactly as passed, with no prefix or formatting.
        openTableView.setText(server);
    }

    public Function0<Unit> onDiscountClickListener;

    @CallbackProp
    public final void setOnDiscountClickListener(Function0<Unit> listener) {
        onDiscountClickListener = listener;
    }
}
