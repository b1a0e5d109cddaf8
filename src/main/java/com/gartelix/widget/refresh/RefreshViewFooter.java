/*
 * A pull-up footer for the refresh layout with one text line, a loading spinner and two side
 * icons. The refresh layout drives it through state changes, the animator start and onFinish,
 * which set the label and start or stop the spinner. setNoMoreData(true) switches it to the
 * no-more look, and from then on state changes and onFinish leave the label alone.
 * setNoMoreData(false) restores the pull-up look.
 */
package com.gartelix.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.yhjy.app.R;

/**
 * 底部自定义刷新控件,显示`没有更多数据`
 */
public class RefreshViewFooter extends RelativeLayout implements RefreshFooter {
	public final MaterialTextView textView;
	public final LoadingView loadingView;
	public final View leftIconView;
	public final View rightIconView;
	public final String pullUpLabel;
	public final String releaseLabel;
	public final String loadingLabel;
	public final String refreshingLabel;
	public final String finishLabel;
	public String noMoreLabel;
	/**
	 * While true, state changes and onFinish leave the no-more label in place.
	 */
	public boolean noMoreData = false;

	public RefreshViewFooter(Context context) {
		this(context, null);
	}

	public RefreshViewFooter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RefreshViewFooter(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public RefreshViewFooter(Context context, AttributeSet attrs, int defStyle, int resId) {
		// Labels are read before inflating. The views found afterwards start in the normal look,
		// with the spinner showing and both icons hidden.
		super(context, attrs, defStyle, resId);
		pullUpLabel = context.getString(R.string.footer_pull_up);
		releaseLabel = context.getString(R.string.footer_release);
		loadingLabel = context.getString(R.string.footer_loading);
		refreshingLabel = context.getString(R.string.footer_refreshing);
		finishLabel = context.getString(R.string.footer_finished);
		noMoreLabel = context.getString(R.string.footer_no_more_data);
		View.inflate(getContext(), R.layout.refresh_footer, this);

		textView = findViewById(R.id.footer_text);
		loadingView = findViewById(R.id.footer_loading_view);
		leftIconView = findViewById(R.id.footer_left_icon);
		rightIconView = findViewById(R.id.footer_right_icon);
		leftIconView.setVisibility(GONE);
		rightIconView.setVisibility(GONE);
		loadingView.setVisibility(VISIBLE);
		int paddingVertical = getContext().getResources().getDimensionPixelSize(R.dimen.refresh_padding_vertical);
		// The same vertical padding goes on top and bottom from a shared dimension, with none at
		// the sides.
		setPaddingRelative(0, paddingVertical, 0, paddingVertical);
	}

	@Override
	public boolean setNoMoreData(boolean noMoreData) {
		// Returns true only when the flag actually changes; passing the current value touches no
		// views and returns false.
		if (this.noMoreData != noMoreData) {
			this.noMoreData = noMoreData;
			if (noMoreData) {
				textView.setText(noMoreLabel);
				// INVISIBLE rather than GONE keeps the spinner's space in the layout while the
				// icons are shown.
				loadingView.setVisibility(INVISIBLE);
				leftIconView.setVisibility(VISIBLE);
				rightIconView.setVisibility(VISIBLE);
			} else {
				textView.setText(pullUpLabel);
				loadingView.setVisibility(VISIBLE);
				leftIconView.setVisibility(GONE);
				rightIconView.setVisibility(GONE);
			}
			return true;
		}
		return false;
	}

	@Override
	public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
		loadingView.stop();
		if (!noMoreData) {
			textView.setText(finishLabel);
		}
		// Zero is the extra wait in milliseconds. The finish task posts its settle step after this
		// many milliseconds when the spinner is negative, so the footer adds no delay.
		return 0;
	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		if (!noMoreData) {
			switch (newState) {
				case PullUpToLoad:
					textView.setText(pullUpLabel);
					break;
				case Refreshing:
					textView.setText(refreshingLabel);
					break;
				case Loading:
				case LoadReleased:
					textView.setText(loadingLabel);
					break;
				case ReleaseToLoad:
					textView.setText(releaseLabel);
					break;
				// Other states, such as None or LoadFinish, keep whatever text was last set.
				default:
					break;
			}
		}
	}

	@Override
	public void setPrimaryColors(@NonNull int... colors) {
		// Only the first color is used, and only for the text; an empty array changes nothing.
		if (colors.length > 0) {
			int color = colors[0];
			textView.setTextColor(color);
		}
	}

	// Overrides.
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
		// Returning false means the footer never opens itself.
		return false;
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
