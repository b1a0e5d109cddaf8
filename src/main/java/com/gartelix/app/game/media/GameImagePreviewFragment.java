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

import h.a_2;
import coil.ImageLoader;

import r.e_2;
import r.p_2;

import s.i_2;

/**
 * Shows one still image from the "game_media" argument; missing or wrong-typed arguments leave the
 * page empty instead of failing.
 */
public final class GameImagePreviewFragment extends BaseFragment<FragmentGameImagePreviewBinding> {

    public GameMediaBody media;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_image_preview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        final GameMediaBody media;
        // The typed getParcelable overload exists only from API 33; older releases need the
        // untyped call plus an instanceof check.
        if (Build.VERSION.SDK_INT >= 33) {
            media = bundle.getParcelable("game_media", GameMediaBody.class);
        } else {
            final Parcelable parcelable = bundle.getParcelable("game_media");
            media = parcelable instanceof GameMediaBody ? (GameMediaBody) parcelable : null;
        }
        this.media = media;

        if (media != null) {
            final PhotoView mediaImage = getBinding().mediaImage;
            final String url = media.getMediaUrl();
            final ImageLoader imageLoader = a_2.a(mediaImage.getContext());
            final r.g.a_2 request = new r.g.a_2(mediaImage.getContext()).g(url).y(mediaImage);
            request.o(R.drawable.icon_game_max_image);
            request.k(R.drawable.icon_game_max_image);
            request.j(R.drawable.icon_game_max_image);
            // Tying the request to the view lifecycle keeps it from touching the binding after the
            // view is destroyed.
            request.m(this.getViewLifecycleOwner());
            request.f(false);
            request.w(i_2.d);

            // The loading indicator is only shown while the image request is running.
            request.n(new r.g.b_2() {
                @Override
                public void a(r.g request, p_2 result) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }

                @Override
                public void b(r.g request) {
                    getBinding().mediaImageLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void c(r.g request, e_2 result) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }

                @Override
                public void d(r.g request) {
                    getBinding().mediaImageLoading.setVisibility(View.GONE);
                }
            });

            imageLoader.b(request.d());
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
        // Clears the image request bound to the view before the binding is released.
        w.p_2.a(mediaImage);
        super.onDestroyView();
    }
}
