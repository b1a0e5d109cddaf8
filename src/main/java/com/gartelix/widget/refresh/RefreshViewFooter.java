package com.gartelix.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

import e6.a_2;
import e6.d_2;
import e6.f;
import e6.g;

import f6.b_2;
import f6.c_2;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes2;
import res.StringRes;

/**
 * 底部自定义刷新控件,显示`没有更多数据`
 */
public class RefreshViewFooter extends RelativeLayout implements d_2 {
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
	 * While true, state changes and d leave the no-more label in place.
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

	/**
	 * Labels are read before inflating. The footer starts with the icons gone and the loading view
	 * shown, which matches noMoreData being false.
	 */
	public RefreshViewFooter(Context context, AttributeSet attrs, int defStyle, int resId) {
		super(context, attrs, defStyle, resId);
		pullUpLabel = context.getString(StringRes.footer_pull_up);
		releaseLabel = context.getString(StringRes.footer_release);
		loadingLabel = context.getString(StringRes.footer_loading);
		refreshingLabel = context.getString(StringRes.footer_refreshing);
		finishLabel = context.getString(StringRes.footer_finished);
		noMoreLabel = context.getString(StringRes.footer_no_more_data);
		View.inflate(getContext(), LayoutRes2.refresh_footer, this);

		textView = findViewById(IdRes.footer_text);
		loadingView = findViewById(IdRes.footer_loading_view);
		leftIconView = findViewById(IdRes.footer_left_icon);
		rightIconView = findViewById(IdRes.footer_right_icon);
		leftIconView.setVisibility(GONE);
		rightIconView.setVisibility(GONE);
		loadingView.setVisibility(VISIBLE);
		int paddingVertical = getContext().getResources().getDimensionPixelSize(DimenRes.refresh_padding_vertical);
		setPaddingRelative(0, paddingVertical, 0, paddingVertical);
	}

	@Override
	public boolean c(boolean noMoreData) {
		if (this.noMoreData != noMoreData) {
			this.noMoreData = noMoreData;
			if (noMoreData) {
				textView.setText(noMoreLabel);
				// INVISIBLE, not GONE, so the loading view keeps its layout space while hidden.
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
	public int d(@NonNull g refreshLayout, boolean success) {
		loadingView.stop();
		if (!noMoreData) {
			textView.setText(finishLabel);
		}
		return 0;
	}

	@Override
	public void o(@NonNull g refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {
		// While no more data is shown, no state changes the text. States not listed below leave
		// the text as it is.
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
				default:
					break;
			}
		}
	}

	@Override
	public void setPrimaryColors(@NonNull int... colors) {
		// Only colors[0] is used, and only for the text; an empty array changes nothing.
		if (colors.length > 0) {
			int color = colors[0];
			textView.setTextColor(color);
		}
	}

	// Overrides.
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
