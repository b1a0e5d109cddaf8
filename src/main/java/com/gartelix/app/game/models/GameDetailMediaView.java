/*
 * Builds its two child views in code: a rounded, center-cropped image filling the frame and a
 * fixed-size play icon centered over it. Epoxy passes the media body through setDataChanged and
 * the tap callback through setOnMediaClickListener. setDataChanged resizes the image and then
 * either shows the play icon on black or loads the picture with Coil. The click handler reads both
 * fields at tap time and hands over the image view, which carries the shared transition name.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.GameMediaBody;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import app.ui2.ViewExtensionsKt;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

/**
 * 游戏详情-截图/视频
 * One entry of the media strip: a screenshot, or a video shown as a play button. Landscape media
 * is 16:9 wide, portrait media 9:16, both at the same height. A tap hands the media to the preview.
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
)
public final class GameDetailMediaView extends FrameLayout {

    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final AppCompatImageView playView;

    /**
     * Both fields are read when the view is tapped; if either is null the tap is ignored.
     */
    public GameMediaBody mediaBody;
    public MediaClickListener mediaClickListener;

    public GameDetailMediaView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailMediaView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ShapeableImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x20))
                .build());
        // The preview page's shared element has this name.
        imageView.setTransitionName("extras_media_transition_name");
        // MATCH_PARENT holds only until setDataChanged gives the image a fixed size.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        playView = new AppCompatImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        // The size comes from R.dimen.x88 in pixels; Gravity.CENTER keeps the icon centered
        // whatever size the image takes.
        int playSize = getResources().getDimensionPixelSize(R.dimen.x88);
        addView(playView, new LayoutParams(playSize, playSize, Gravity.CENTER));

        ViewExtensionsKt.setDebouncedClickListener(this, 0, (v) -> {
            if (mediaClickListener != null && mediaBody != null) {
                // The image view, not this frame, is passed so the receiver can use its transition
                // name.
                mediaClickListener.onMediaClick(imageView, mediaBody);
            }
        });
    }

    @ModelProp
    public final void setDataChanged(GameMediaBody body) {
        mediaBody = body;
        // A null body still clears mediaBody, so taps stop, but the size, picture and play icon
        // from the previous bind stay.
        if (body == null) {
            return;
        }
        int height = getResources().getDimensionPixelSize(R.dimen.x320);
        // Only getHorizontal() == 1 gives the wide shape. Integer maths truncates: a height of 360
        // px gives 5760 / 9 = 640 px wide, or 3240 / 16 = 202 px for portrait.
        int width = body.getHorizontal() == 1 ? height * 16 / 9 : height * 9 / 16;
        LayoutParams params = new LayoutParams(width, height);
        imageView.setLayoutParams(params);
        // Cancels any load still running for a previous body, since the view is reused, so an old
        // picture cannot replace the current one.
        CoilUtils.dispose(imageView);
        if (body.getMediaType()) {
            // A video has no still image to load here; it plays in the preview.
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(Color.BLACK);
            playView.setVisibility(View.VISIBLE);
        } else {
            // Resets the black left by an earlier video bind.
            imageView.setBackgroundColor(Color.TRANSPARENT);
            playView.setVisibility(View.GONE);
            ImageRequest.Builder builder = new ImageRequest.Builder(getContext())
                    .data(body.getMediaUrl())
                    .target(imageView);
            builder.placeholder(R.drawable.icon_game_placeholder);
            builder.error(R.drawable.icon_game_placeholder);
            builder.fallback(R.drawable.icon_game_placeholder);
            // enqueue returns at once, and the placeholder shows until the image arrives.
            Coil.imageLoader(getContext()).enqueue(builder.build());
        }
    }

    @CallbackProp
    public final void setOnMediaClickListener(MediaClickListener listener) {
        // May be null, in which case taps are ignored.
        mediaClickListener = listener;
    }

    public interface MediaClickListener {
        void onMediaClick(View view, GameMediaBody body);
    }
}
