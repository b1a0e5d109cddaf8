/*
 * Renders one topic as a white, shadowed card in an Epoxy list, with an image on top and a title
 * below. Epoxy calls setDataChanged to start the image load and set the title, and calls
 * setOnThemeClick to supply the tap callback. The container's click listener reads that callback
 * at tap time. The request and its Disposable are kept so a load cancelled by onDetachedFromWindow
 * can be enqueued again when the view is reattached.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;
import coil.util.CoilUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home.Topic;

import app.ui2.ViewExtensionsKt;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeGameModel4View extends FrameLayout {

    public final ConstraintLayout containerLayout;
    public final ShapeableImageView themeImage;
    public final MaterialTextView titleText;

    private ImageRequest themeRequest;
    private Disposable themeLoad;

    public HomeGameModel4View(Context context) {
        this(context, null);
    }

    public HomeGameModel4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As in the game card, clipping is off so the container's compat shadow can draw into this
        // frame's padding.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundColor(Color.WHITE);
        int paddingX = getResources().getDimensionPixelSize(R.dimen.x30);
        int paddingY = getResources().getDimensionPixelSize(R.dimen.x15);
        setPaddingRelative(paddingX, paddingY, paddingX, paddingY);

        inflate(context, R.layout.item_home_game_model_4, this);
        containerLayout = findViewById(R.id.home_theme_container);
        // One radius, the x15 dimension in pixels, is shared by the card and the image's top
        // corners, so the image fits the card's rounded top.
        float corner = context.getResources().getDimensionPixelSize(R.dimen.x15);
        containerLayout.setBackground(createCardDrawable(corner));
        themeImage = findViewById(R.id.home_theme_image);
        // Only the top corners are sized, so the bottom ones keep a zero radius and leave a square
        // edge above the title.
        themeImage.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(corner)
                .setTopRightCornerSize(corner)
                .build()
        );
        titleText = findViewById(R.id.home_theme_title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the image load that was cancelled on detach before it finished.
        if (themeLoad != null && themeLoad.getJob().isCancelled()) {
            themeLoad = Coil.imageLoader(themeImage.getContext()).enqueue(themeRequest);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing cancels the load, so onAttachedToWindow finds a cancelled job and enqueues
        // themeRequest again.
        CoilUtils.dispose(themeImage);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the same card background as the game card: a white fill, a gray compat shadow at
     * elevation 8 and every corner at the given radius.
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

    @ModelProp
    public void setDataChanged(Topic data) {
        // A null topic leaves the previous image, title and click listener in place.
        if (data == null) return;
        ImageLoader imageLoader = Coil.imageLoader(themeImage.getContext());
        ImageRequest request = new ImageRequest.Builder(themeImage.getContext())
                .data(data.getTopicImage())
                .target(themeImage)
                .placeholder(R.drawable.icon_game_max_image)
                .error(R.drawable.icon_game_max_image)
                .fallback(R.drawable.icon_game_max_image)
                .size(ViewSizeResolvers.create(themeImage))
                .build();
        themeRequest = request;
        themeLoad = imageLoader.enqueue(request);
        titleText.setText(data.getTopicTitle());
        // Only the container is clickable, so taps in this frame's padding do nothing. The
        // listener captures this bind's topic.
        ViewExtensionsKt.setDebouncedClickListener(containerLayout, 0L, it -> handleClick(this, data));
    }

    @CallbackProp
    public HomeGameModel4View setOnThemeClick(Function2<? super Context, ? super Topic, Unit> listener) {
        this.themeClickListener = listener;
        return this;
    }

    /**
     * Does nothing when no callback has been set. Otherwise it passes the view's context and the
     * topic captured at bind time.
     */
    private static void handleClick(HomeGameModel4View dataObserver, Topic it) {
        Function2<? super Context, ? super Topic, Unit> listener = dataObserver.themeClickListener;
        if (listener != null) {
            listener.invoke(dataObserver.getContext(), it);
        }
    }

    public Function2<? super Context, ? super Topic, Unit> themeClickListener;

}
