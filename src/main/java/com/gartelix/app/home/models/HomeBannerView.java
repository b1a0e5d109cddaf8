/*
 * Hosts a BannerView carousel as an Epoxy model view. The constructor inflates the layout and
 * wires a HomeBannerAdapter with the page styling, and setData pushes a HomeBannerBody's banners
 * into that adapter. The attach and detach callbacks start and stop the carousel, so it runs only
 * while the view is in a window.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.app.home.adapter.HomeBannerAdapter;
import com.gartelix.banner.BannerView;
import com.gartelix.banner.ZoomOutPageTransformer;
import com.gartelix.platform.data.model.HomeBanner;
import com.yhjy.app.R;

import app.home.HomeBannerBody;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 首页横幅模型
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeBannerView extends ConstraintLayout {

    /** 视图对象 */
    @NonNull
    public BannerView bannerView;
    /** 横幅适配器 */
    @NonNull
    public final HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();

    public HomeBannerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The x30 value serves both as the top and bottom padding and as the carousel's corner
        // radius below.
        int margin = getResources().getDimensionPixelSize(R.dimen.x30);
        setPaddingRelative(0, margin, 0, margin);

        inflate(context, R.layout.item_home_banner_view, this);

        bannerView = findViewById(R.id.home_banner_view);
        // The chained BannerView calls set the corners, a zoom-out page transition and the screen
        // margins once, for the whole life of this view.
        bannerView.setAdapter(bannerAdapter)
            .setAllCorners(true)
            .setCornerRadius(margin)
            .addPageTransformer(new ZoomOutPageTransformer())
            .setScreenMargin(5, 10);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bannerView.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bannerView.stop();
    }

    @ModelProp
    public final void setData(HomeBannerBody body) {
        // A lifecycle owner is passed on only when present; a null body or a null owner leaves any
        // earlier owner in place.
        if (body != null) {
            LifecycleOwner lifecycleOwner = body.getLifecycleOwner();
            if (lifecycleOwner != null) {
                bannerView.setLifecycleOwner(lifecycleOwner);
            }
        }
        List<HomeBanner> banners = body != null ? body.getBanners() : null;
        // A null body or a null banner list becomes an empty list, so the adapter always receives
        // a non-null list.
        bannerAdapter.setDataChanged(banners != null ? banners : CollectionsKt.emptyList());
    }
}
