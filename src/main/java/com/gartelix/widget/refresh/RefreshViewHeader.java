package com.gartelix.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

import e6.a_2;
import e6.e_2;
import e6.f;
import e6.g;

import f6.b_2;
import f6.c_2;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes2;
import res.StringRes;

/**
 * 顶部自定义刷新控件
 */
public class RefreshViewHeader extends RelativeLayout implements e_2 {

	public final String pullDownLabel;
	public final String loadingLabel;
	public final String releaseLabel;
	public final String finishLabel;
	public final String refreshingLabel;
	public final MaterialTextView textView;
	public final AppCompatImageView arrowView;
	public final LoadingView loadingView;

	public RefreshViewHeader(@NonNull Context context) {
		this(context, null);
	}

	public RefreshViewHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RefreshViewHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public RefreshViewHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int resId) {
		super(context, attrs, defStyle, resId);
		pullDownLabel = context.getString(StringRes.header_pull_down);
		loadingLabel = context.getString(StringRes.header_loading);
		releaseLabel = context.getString(StringRes.header_release);
		finishLabel = context.getString(StringRes.header_finished);
		refreshingLabel = context.getString(StringRes.header_refreshing);

		// With clipping off, children may draw past the padding and the view's own bounds.
		setClipChildren(false);
		setClipToPadding(false);
		View.inflate(getContext(), LayoutRes2.refresh_header, this);

		textView = findViewById(IdRes.header_text);
		arrowView = findViewById(IdRes.header_arrow);
		loadingView = findViewById(IdRes.header_loading_view);
		// The layout editor preview shows the refreshing label; at runtime the header starts with
		// the pull-down label.
		textView.setText(isInEditMode() ? refreshingLabel : pullDownLabel);
		int paddingVertical = getResources().getDimensionPixelSize(DimenRes.refresh_padding_vertical);
		int offsetTop = getResources().getDimensionPixelSize(DimenRes.header_padding_top);
		// The top padding comes from header_padding_top and the bottom from
		// refresh_padding_vertical. The footer uses the latter on both sides.
		setPaddingRelative(0, offsetTop, 0, paddingVertical);
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void setPrimaryColors(@NonNull int... colors) {
		if (colors.length > 0) {
			int color = colors[0];
			textView.setTextColor(color);
			loadingView.setColor(color);
			arrowView.setImageTintList(ColorStateList.valueOf(color));
		}
	}

	// Overrides
	@Override
	public void a(f controller, int fixedHeaderViewId, int fixedFooterViewId) {
		a_2.c(this, controller, fixedHeaderViewId, fixedFooterViewId);
	}

	@Override
	public boolean l() {
		return a_2.a(this);
	}

	@Override
	public void m(@NonNull g layout, int height, int maxDragHeight) {
		// The spinner starts here and is stopped in d.
		loadingView.start();
	}

	@Override
	public void j(float percent, int offset, int height) {
		a_2.b(this, percent, offset, height);
	}

	@Override
	public void k(g layout, int height, int maxDragHeight) {
		a_2.e(this, layout, height, maxDragHeight);
	}

	@Override
	public void p(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
		a_2.d(this, isDragging, percent, offset, height, maxDragHeight);
	}

	@Override
	public int d(@NonNull g refreshLayout, boolean success) {
		loadingView.stop();
		textView.setText(finishLabel);
		return 0;
	}

	@Override
	public void o(@NonNull g refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {
		// The arrow is made visible again and the spinner hidden only on PullDownToRefresh. After
		// a refresh, a new pull must pass through that state before the arrow shows.
		switch (newState) {
			case PullDownToRefresh:
				textView.setText(pullDownLabel);
				arrowView.setVisibility(VISIBLE);
				arrowView.animate().rotation(0);
				loadingView.setVisibility(GONE);
				break;
			case ReleaseToRefresh:
				textView.setText(releaseLabel);
				// Rotation is animated: 180 flips the arrow here, and 0 turns it back on
				// PullDownToRefresh. Visibility is kept as the earlier state left it.
				arrowView.animate().rotation(180);
				break;
			case Refreshing:
			case RefreshReleased:
				textView.setText(refreshingLabel);
				arrowView.setVisibility(GONE);
				loadingView.setVisibility(VISIBLE);
				break;
			case Loading:
				arrowView.setVisibility(GONE);
				loadingView.setVisibility(VISIBLE);
				textView.setText(loadingLabel);
				break;
			// Other states leave the text, arrow and spinner unchanged.
			default:
				break;
		}
	}

	@NonNull
	@Override
	public View getView() {
		return this;
	}

	@NonNull
	@Override
	public c_2 getSpinnerStyle() {
		return c_2.d;
	}
}
