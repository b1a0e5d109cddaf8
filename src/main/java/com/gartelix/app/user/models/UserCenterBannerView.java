/*
 * Shows a rounded banner image in the user center list and opens the invite-friends screen when it
 * is tapped. The constructor inflates the layout, rounds the image corners and wires the click.
 * The image is loaded with Coil each time the view is attached to a window, and the pending
 * request is disposed on detach, so loading follows the view's window lifecycle.
 */
package com.gartelix.app.user.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.ModelView;
import com.gartelix.app.share.InviteFriendsActivity;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import app.ui2.ViewExtensionsKt;

import coil.size.ViewSizeResolvers;

import coil.util.CoilUtils;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class UserCenterBannerView extends ConstraintLayout {

    public final ShapeableImageView imageView;

    public UserCenterBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int padding = getResources().getDimensionPixelSize(R.dimen.x28);
        setPadding(padding, 0, padding, 0);
        View.inflate(context, R.layout.item_user_center_banner, this);
        View v = findViewById(R.id.user_center_banner);
        this.imageView = (ShapeableImageView) v;
        // All four corners get the same rounded size, so the banner keeps its shape whatever image
        // Coil later puts into it.
        imageView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x12)).setAllCorners(new RoundedCornerTreatment()).build());
        ViewExtensionsKt.setDebouncedClickListener(imageView, 0L, (view) -> {
            openInviteFriends(context, view);
        });
    }

    public UserCenterBannerView(Context context) {
        this(context, null);
    }

    /**
     * Static, so the click lambda needs no instance state. It asks the shared RouteHelper for
     * route defaults aimed at InviteFriendsActivity, marks them as requiring sign-in and launches
     * them.
     */
    public static final void openInviteFriends(Context context, View view) {
        RouteHelper routeHelper = RouteHelper.Companion.getInstance();
        RouteLauncher.launchDefaults(RouteHelper.createRouteDefaults(routeHelper, context, InviteFriendsActivity.class, null, 4, null).setRequireAuth(true), null, 1, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Integer res = R.mipmap.icon_user_center_banner;
        ShapeableImageView into = imageView;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(into.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(into.getContext()).data(res).target(into);
        builder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
        // Requests the image at the view's own measured size rather than the resource's full size.
        builder.size(ViewSizeResolvers.create(imageView));
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels any request still running for this view before detaching, so a late result is
        // not written into a view that has left the window.
        CoilUtils.dispose(imageView);
        super.onDetachedFromWindow();
    }

}
