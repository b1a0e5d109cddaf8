/*
 * Shows one game image in a zoomable PhotoView, taking a GameMediaBody from the fragment arguments
 * under "game_media" and loading its URL with Coil. initData builds and enqueues the request,
 * whose listener shows or hides the loading indicator. initView clears the background and ties
 * that indicator to the view lifecycle. onDestroyView disposes the image request before the view
 * is torn down. The request is tied to getViewLifecycleOwner, so initData needs the fragment's
 * view to exist when it runs.
 */
package com.gartelix.app.game.media;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.gartelix.app.databinding.FragmentGameImagePreviewBinding;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.GameMediaBody;
import com.github.chrisbanes.photoview.PhotoView;
import com.yhjy.app.R;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ErrorResult;
import coil.request.SuccessResult;

import coil.request.ImageRequest;
import coil.size.Size;

public final class GameImagePreviewFragment extends BaseFragment<FragmentGameImagePreviewBinding> {

    /**
     * Set in initData; stays null when the argument is missing or holds another type.
     */
    public GameMediaBody media;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_image_preview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // With the empty bundle, a missing arguments bundle goes through the same lookups and
            // just yields null media.
            bundle = Bundle.EMPTY;
        }
        final GameMediaBody media;
        // API 33 adds the typed getParcelable overload. Older levels use the untyped call and
        // check the type by hand, so a value of another class gives null instead of a
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            media = bundle.getParcelable("game_media", GameMediaBody.class);
        } else {
            final Parcelable parcelable = bundle.getParcelable("game_media");
            media = parcelable instanceof GameMediaBody ? (GameMediaBody) parcelable : null;
        }
        this.media = media;

        // Without media no request is made, so the PhotoView stays empty.
        if (media != null) {
            final PhotoView mediaImage = getBinding().mediaImage;
            final String url = media.getMediaUrl();
            final ImageLoader imageLoader = Coil.imageLoader(mediaImage.getContext());
            final ImageRequest.Builder request = new ImageRequest.Builder(mediaImage.getContext()).data(url).target(mediaImage);
            // One drawable serves as placeholder, error image and fallback; Coil shows the
            // fallback when the data, here the URL, is null.
            request.placeholder(R.drawable.icon_game_max_image);
            request.error(R.drawable.icon_game_max_image);
            request.fallback(R.drawable.icon_game_max_image);
            // Coil holds the request until this lifecycle is started and cancels it when the view
            // lifecycle is destroyed.
            request.lifecycle(this.getViewLifecycleOwner());
            request.crossfade(false);
            // Loading at original size keeps full resolution for PhotoView zooming, instead of
            // scaling the image down to the view's bounds.
            request.size(Size.ORIGINAL);

            // The loading indicator is only shown while the image request is running.
            request.listener(new ImageRequest.Listener() {
                @Override
                public void onSuccess(ImageRequest request, SuccessResult result) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }

                @Override
                public void onStart(ImageRequest request) {
                    getBinding().mediaImageLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(ImageRequest request, ErrorResult result) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }

                @Override
                public void onCancel(ImageRequest request) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }
            });

            imageLoader.enqueue(request.build());
        }
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackgroundColor(Color.TRANSPARENT);
        getBinding().mediaImageLoading.bindLifecycle(getViewLifecycleOwner());
    }

    @Override
    public void onDestroyView() {
        final PhotoView mediaImage = getBinding().mediaImage;
        // Disposing before super.onDestroyView cancels any unfinished load while the binding is
        // still reachable, since the onCancel callback above reads it too.
        coil.util.CoilUtils.dispose(mediaImage);
        super.onDestroyView();
    }
}
