/*
 * Renders a home section header row as an Epoxy model view: a title that is either plain text or,
 * for six fixed title strings, an image that replaces it, plus an optional subtitle and a "more"
 * button. The generated model calls the annotated setters when it binds. setModelId wires the more
 * button to onMoreClick, which reads whatever setOnMoreClickListener last stored, so the listener
 * and the id can be bound in either order. A click reaches the listener as the view's Context and
 * the bound model id.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Epoxy generates the model from the annotated setters, and MATCH_WIDTH_WRAP_HEIGHT makes that
 * model give the view full-width, wrap-content layout params.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class HomeModelTitleView extends LinearLayout {

    public final MaterialTextView titleView;

    public final AppCompatImageView iconView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView moreView;

    /**
     * Stays null until a callback is bound; while it is null, a more click does nothing (see
     * onMoreClick).
     */
    public Function2<? super Context, ? super Integer, Unit> moreClickListener;

    public HomeModelTitleView(Context context) {
        this(context, null);
    }

    public HomeModelTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Clipping is turned off here and on the next line, so child content drawn past this
        // view's bounds or padding is not cut off.
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // The same x30 size pads the left and right; the top uses y40 and the bottom is zero.
        int hpaddingSize = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(hpaddingSize, getResources().getDimensionPixelSize(R.dimen.y40),
                hpaddingSize, 0);
        // Inflates with this view as parent, so the layout's children become direct children; this
        // has to run before the findViewById lookups below or they find nothing.
        View.inflate(context, R.layout.item_home_game_model_title, this);
        this.titleView = findViewById(R.id.home_game_model_title);
        this.iconView = findViewById(R.id.home_game_model_image);
        this.subtitleView = findViewById(R.id.home_game_model_subtitle);
        this.moreView = findViewById(R.id.home_game_model_more);
    }

    @ModelProp
    public final void setModelId(int modelId) {
        // The id is captured in the lambda at bind time, and each rebind replaces the previous
        // click listener.
        ViewExtensionsKt.setDebouncedClickListener(this.moreView, 0L, view -> onMoreClick(this, modelId, view));
    }

    @ModelProp
    public final void setMoreVisible(boolean moreVisible) {
        // INVISIBLE rather than GONE keeps the button's space, so the title and subtitle do not
        // shift when it is hidden.
        this.moreView.setVisibility(moreVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @CallbackProp
    public final void setOnMoreClickListener(Function2<? super Context, ? super Integer, Unit> listener) {
        this.moreClickListener = listener;
    }

    @TextProp
    public final void setSubtitle(CharSequence subTitle) {
        // A null or blank subtitle collapses the view, and null is turned into "" so setText never
        // receives null.
        this.subtitleView.setVisibility(TextHelper.isNotBlank(subTitle) ? View.VISIBLE : View.GONE);
        this.subtitleView.setText(subTitle == null ? "" : subTitle);
    }

    @TextProp
    public final void setTitle(CharSequence title) {
        // Matching uses exact, null-safe equality, so a null title falls through to the text
        // branch. Each match hides the text title and shows a fixed image; for example, a title
        // equal to the fifth string shows icon_home_off_any_charge.
        if (Intrinsics.areEqual(title, "今日推荐")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_today_recommend);
        } else if (Intrinsics.areEqual(title, "精品游戏")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_boutioue_game);
        } else if (Intrinsics.areEqual(title, "新游抢先玩")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_new_game);
        } else if (Intrinsics.areEqual(title, "品质好游")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_good_quality_game);
        } else if (Intrinsics.areEqual(title, "0.1折任意充")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_off_any_charge);
        } else if (Intrinsics.areEqual(title, "充值白菜价")) {
            this.iconView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.iconView.setImageResource(R.mipmap.icon_home_low_recharge);
        } else {
            // Any title that matches none of the six strings is shown as plain text, and the image
            // is hidden.
            this.iconView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title);
        }
    }

    /**
     * Takes the view as a parameter. A null listener makes this a no-op; otherwise the id is boxed
     * to fit the Function2.
     */
    public static final void onMoreClick(HomeModelTitleView homeModelTitleView, int modelId, View it) {
        Function2<? super Context, ? super Integer, Unit> function2 = homeModelTitleView.moreClickListener;
        if (function2 != null) {
            Context context = homeModelTitleView.getContext();
            function2.invoke(context, Integer.valueOf(modelId));
        }
    }

}
