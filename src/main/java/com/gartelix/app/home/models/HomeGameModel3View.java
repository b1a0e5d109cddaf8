/*
 * Renders one game as a white, shadowed card in an Epoxy list, with a logo, a header image, the
 * name, category, brief, discount label, server name and a download button. Epoxy builds the view
 * and then calls the annotated setters. setDataChanged fills the text and starts the logo load,
 * and setBackgroundImage starts the header load. Each load's ImageRequest and Disposable are kept
 * in fields, so onDetachedFromWindow can cancel both loads and onAttachedToWindow can enqueue the
 * same requests again if they were cut short. A tap anywhere on the view checks the game's status
 * and then either shows a toast or opens the game detail screen.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.platform.data.model.Game;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;
import coil.util.CoilUtils;

import com.gartelix.app.common.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.snackbar.ToastUtil;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

/**
 * Epoxy generates a model from this view with full width and wrapping height, and saveViewState
 * has it save and restore the view's state as rows are recycled.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeGameModel3View extends FrameLayout {

    public final LinearLayout containerLayout;
    public final MaterialTextView nameText;
    public final ShapeableImageView logoImage;
    public final MaterialTextView categoryText;
    public final MaterialTextView discountText;
    public final MaterialTextView describeText;
    public final ShapeableImageView headerImage;
    public final MaterialTextView openTableText;
    public final MaterialTextView downloadText;

    /**
     * These hold the last requests built by the two setters, so a load cancelled on detach can be
     * enqueued again with the same data and target.
     */
    private ImageRequest logoRequest;
    private ImageRequest headerRequest;
    /**
     * Each handle is null until its setter has run, which is why the attach checks test for null
     * before reading the job.
     */
    private Disposable logoLoad;
    private Disposable headerLoad;

    public HomeGameModel3View(Context context) {
        this(context, null);
    }

    public HomeGameModel3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is turned off so the card's compat shadow, which is drawn outside the
        // container's bounds, can spread into this frame's padding instead of being cut off.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundColor(Color.WHITE);
        int paddingX = getResources().getDimensionPixelSize(R.dimen.x30);
        int paddingY = getResources().getDimensionPixelSize(R.dimen.x15);
        setPaddingRelative(paddingX, paddingY, paddingX, paddingY);

        // inflate adds the layout as children of this frame, so every findViewById below must come
        // after it.
        inflate(context, R.layout.item_home_game_model_3, this);
        containerLayout = findViewById(R.id.home_game_container);
        containerLayout.setBackground(createCardDrawable(context.getResources().getDimensionPixelSize(R.dimen.x15)));
        nameText = findViewById(R.id.home_game_name);
        logoImage = findViewById(R.id.home_game_logo);
        logoImage.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x20))
                .setAllCorners(new RoundedCornerTreatment())
                .build()
        );
        categoryText = findViewById(R.id.home_game_category);
        discountText = findViewById(R.id.home_game_discount);
        describeText = findViewById(R.id.home_game_describe);
        headerImage = findViewById(R.id.home_game_header_image);
        // Only the top corners get the x15 radius, the same as the card's corners, so the header
        // fits the card's rounded top while its bottom edge stays square.
        headerImage.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(getResources().getDimensionPixelSize(R.dimen.x15))
                .setTopRightCornerSize(getResources().getDimensionPixelSize(R.dimen.x15))
                .setAllCorners(new RoundedCornerTreatment())
                .build()
        );
        openTableText = findViewById(R.id.home_game_open_table);
        downloadText = findViewById(R.id.home_game_download);
        downloadText.setBackground(createButtonBackground(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts image loads that were cancelled on detach before they finished.
        if (logoLoad != null && logoLoad.getJob().isCancelled()) {
            logoLoad = Coil.imageLoader(logoImage.getContext()).enqueue(logoRequest);
        }
        if (headerLoad != null && headerLoad.getJob().isCancelled()) {
            headerLoad = Coil.imageLoader(headerImage.getContext()).enqueue(headerRequest);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing cancels the loads and marks their jobs cancelled, and onAttachedToWindow uses
        // that state to decide which requests to restart.
        CoilUtils.dispose(logoImage);
        CoilUtils.dispose(headerImage);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the card background: a white shape with every corner rounded to the given pixel
     * radius, plus a gray shadow from elevation 8. SHADOW_COMPAT_MODE_ALWAYS makes the drawable
     * paint that shadow itself rather than rely on platform elevation.
     */
    public final MaterialShapeDrawable createCardDrawable(float corner) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(corner)
                        .build()
        );
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        drawable.setShadowColor(Color.GRAY);
        drawable.setTint(Color.WHITE);
        drawable.setElevation(8f);
        return drawable;
    }

    /**
     * Corners set to PILL round each end into a half circle whatever the height. The result is a
     * white fill with a 4-pixel outline in the theme's colorAccent.
     */
    public final MaterialShapeDrawable createButtonBackground(Context context) {
        int color = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
        );
        drawable.setStroke(4f, color);
        drawable.setTint(Color.WHITE);
        return drawable;
    }

    /**
     * Epoxy passes this text prop as a CharSequence, which Coil takes as the image data. The same
     * large game drawable shows while loading, on error and for null data. Each call replaces the
     * kept request and handle, so a reattach restarts only the latest header load.
     */
    @TextProp
    public void setBackgroundImage(CharSequence backgroundImage) {
        ImageLoader imageLoader = Coil.imageLoader(headerImage.getContext());
        ImageRequest request = new ImageRequest.Builder(headerImage.getContext())
                .data(backgroundImage)
                .target(headerImage)
                .placeholder(R.drawable.icon_game_max_image)
                .error(R.drawable.icon_game_max_image)
                .fallback(R.drawable.icon_game_max_image)
                .size(ViewSizeResolvers.create(headerImage))
                .build();
        headerRequest = request;
        headerLoad = imageLoader.enqueue(request);
    }

    @ModelProp
    public void setDataChanged(Game data) {
        // A null game returns at once, leaving the texts, the logo and the click listener from the
        // previous bind in place.
        if (data == null) return;
        ImageLoader imageLoader = Coil.imageLoader(logoImage.getContext());
        ImageRequest request = new ImageRequest.Builder(logoImage.getContext())
                .data(data.getGameAvatar())
                .target(logoImage)
                .placeholder(R.drawable.icon_game_placeholder)
                .error(R.drawable.icon_game_placeholder)
                .fallback(R.drawable.icon_game_placeholder)
                .size(ViewSizeResolvers.create(logoImage))
                .build();
        logoRequest = request;
        logoLoad = imageLoader.enqueue(request);
        nameText.setText(data.getGameName());
        categoryText.setText(data.getCatName());
        categoryText.setVisibility(TextHelper.isNotBlank(data.getCatName()) ? VISIBLE : GONE);
        describeText.setText(data.getContentBrief());
        // A discount string that starts with "10" (case-sensitive) shows a fixed label. Any other
        // value is formatted by CommonUtils.setDiscountText.
        if (StringsKt.startsWith(data.getDiscount(), "10", false)) {
            discountText.setText("解锁");
        }
        else {
            CommonUtils.setDiscountText(discountText, data.getDiscount());
        }
        // When the server name is blank, a fixed label is shown in its place.
        openTableText.setText(TextHelper.isNotBlank(data.getServerName()) ? data.getServerName() : "动态开服");
        // The listener sits on the whole view, padding included, and captures this bind's game.
        // The next non-null bind replaces it. A debounce interval of 0 is passed.
        ViewExtensionsKt.setDebouncedClickListener(this, 0L, it -> handleClick(data, this));
    }

    @CallbackProp
    public HomeGameModel3View setOnGameClick(Function2<? super Context, ? super Game, Unit> listener) {
        this.gameClickListener = listener;
        return this;
    }

    /**
     * Any status other than 1 only shows a toast anchored to this view. Status 1 opens the detail
     * screen with the view's context.
     */
    private static void handleClick(Game it, HomeGameModel3View dataObserver) {
        if (it.getGameStatus() != 1) {
            ToastUtil.show(dataObserver, "游戏已下架!");
        }
        else {
            CommonUtils.openGameDetail(dataObserver.getContext(), it);
        }
    }

    public Function2<? super Context, ? super Game, Unit> gameClickListener;

}
