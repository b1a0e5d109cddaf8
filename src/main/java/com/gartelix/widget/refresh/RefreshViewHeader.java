/*
 * A pull-down header for the refresh layout with a text line, a direction arrow and a loading
 * spinner. onStateChanged shows the arrow while pulling and the spinner while refreshing or
 * loading. Once a release would refresh, it turns the arrow to point the other way.
 * onStartAnimator starts the spinner, and onFinish stops it and shows the finished label.
 */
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.yhjy.app.R;

/**
 * 顶部自定义刷新控件
 */
public class RefreshViewHeader extends RelativeLayout implements RefreshHeader {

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
		pullDownLabel = context.getString(R.string.header_pull_down);
		loadingLabel = context.getString(R.string.header_loading);
		releaseLabel = context.getString(R.string.header_release);
		finishLabel = context.getString(R.string.header_finished);
		refreshingLabel = context.getString(R.string.header_refreshing);

		// With clipping off, children may draw outside their own bounds and over the padding.
		setClipChildren(false);
		setClipToPadding(false);
		View.inflate(getContext(), R.layout.refresh_header, this);

		textView = findViewById(R.id.header_text);
		arrowView = findViewById(R.id.header_arrow);
		loadingView = findViewById(R.id.header_loading_view);
		// The layout editor previews the refreshing text, while at run time the header starts with
		// the pull-down text.
		textView.setText(isInEditMode() ? refreshingLabel : pullDownLabel);
		int paddingVertical = getResources().getDimensionPixelSize(R.dimen.refresh_padding_vertical);
		int offsetTop = getResources().getDimensionPixelSize(R.dimen.header_padding_top);
		// Top padding comes from its own dimension, and the bottom uses the vertical padding that
		// the footer also uses.
		setPaddingRelative(0, offsetTop, 0, paddingVertical);
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void setPrimaryColors(@NonNull int... colors) {
		// Only the first color is used, tinting the text, spinner and arrow alike; an empty array
		// changes nothing.
		if (colors.length > 0) {
			int color = colors[0];
			textView.setTextColor(color);
			loadingView.setColor(color);
			arrowView.setImageTintList(ColorStateList.valueOf(color));
		}
	}

	// Overrides
	@Override
	public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
	}

	@Override
	public boolean isSupportHorizontalDrag() {
		return false;
	}

	@Override
	public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
		// The spinner starts here and is stopped in onFinish.
		loadingView.start();
	}

	@Override
	public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
	}

	@Override
	public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
	}

	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
	}

	@Override
	public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
		return false;
	}

	@Override
	public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
		loadingView.stop();
		// The finished label shows whether or not the refresh succeeded, and returning zero adds
		// no wait before settling.
		textView.setText(finishLabel);
		return 0;
	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		switch (newState) {
			case PullDownToRefresh:
				textView.setText(pullDownLabel);
				arrowView.setVisibility(VISIBLE);
				// The rotation animates back to 0, undoing the half turn a prior ReleaseToRefresh
				// applied.
				arrowView.animate().rotation(0);
				loadingView.setVisibility(GONE);
				break;
			case ReleaseToRefresh:
				textView.setText(releaseLabel);
				// Only the arrow turns here; text visibility and the spinner stay as
				// PullDownToRefresh left them.
				arrowView.animate().rotation(180);
				break;
			case Refreshing:
			// Both refreshing states hide the arrow and show the spinner under the same label.
			case RefreshReleased:
				textView.setText(refreshingLabel);
				arrowView.setVisibility(GONE);
				loadingView.setVisibility(VISIBLE);
				break;
			// Loading also swaps the arrow for the spinner, but with the loading label.
			case Loading:
				arrowView.setVisibility(GONE);
				loadingView.setVisibility(VISIBLE);
				textView.setText(loadingLabel);
				break;
			// Any other state leaves the text, arrow and spinner as they were.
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
	public SpinnerStyle getSpinnerStyle() {
		return SpinnerStyle.Scale;
	}
}
