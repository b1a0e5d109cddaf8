/*
 * A RecyclerView that advances itself on a timer. startAutoScroll posts scrollStep, and each step
 * re-posts itself after scrollDelay milliseconds while autoScrolling is true. Attaching to a
 * window and the lifecycle resume callback start the loop. Detaching, pause, stop and destroy
 * remove the queued runnable and clear the flag, so a later start can post again.
 */
package com.gartelix.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollRecyclerView extends RecyclerView implements DefaultLifecycleObserver {
	/**
	 * Kept as one instance so removeCallbacks drops the exact runnable that post and postDelayed
	 * queued.
	 */
	public final Runnable scrollRunnable = this::scrollStep;
	public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
	public final VerticalScrollLayoutManager verticalLayoutManager = new VerticalScrollLayoutManager();
	public final HorizontalScrollLayoutManager horizontalLayoutManager = new HorizontalScrollLayoutManager();
	public int scrollIndex;
	/**
	 * 停顿显示时间
	 */
	public long scrollDelay = 2000L;
	/**
	 * 滚动方向
	 */
	public int scrollMode = 1;
	/**
	 * 是否自动滚动
	 */
	public boolean autoScrolling;

	public AutoScrollRecyclerView(@NonNull Context context) {
		super(context);
	}

	public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void scrollStep() {
		// Mode 1 scrolls down by one child's height per step, eased by the accelerate
		// interpolator; any other value moves the list by 2 pixels across and 1 down.
		if (scrollMode == 1) {
			final View child = getChildAt(nextChildIndex());
			if (child != null) {
				// The next step is queued only when a child was found.
				smoothScrollBy(1, child.getHeight(), interpolator);
				if (autoScrolling) {
					postDelayed(scrollRunnable, scrollDelay);
				}
			}
		} else {
			scrollBy(2, 1);
			if (autoScrolling) {
				postDelayed(scrollRunnable, scrollDelay);
			}
		}
	}

	public void startAutoScroll() {
		if (!autoScrolling) {
			autoScrolling = true;
			post(scrollRunnable);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAutoScroll();
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onCreate(owner);
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		removeCallbacks(scrollRunnable);
		autoScrolling = false;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(scrollRunnable);
		autoScrolling = false;
	}

	@Override
	public void onPause(@NonNull LifecycleOwner owner) {
		removeCallbacks(scrollRunnable);
		autoScrolling = false;
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner) {
		scrollBy(getScrollX(), getScrollY());
		startAutoScroll();
	}

	@Override
	public void onStart(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStart(owner);
	}

	@Override
	public void onStop(@NonNull LifecycleOwner owner) {
		removeCallbacks(scrollRunnable);
		autoScrolling = false;
	}

	/**
	 * Returns scrollIndex and advances it while it is within the current child count, otherwise
	 * returns 0 without advancing. With 3 children, successive calls return 0, 1 and 2, then 0 on
	 * every later call because scrollIndex stays at 3.
	 */
	public final int nextChildIndex() {
		int index = 0;
		if (scrollIndex <= getChildCount() - 1) {
			index = scrollIndex;
			scrollIndex++;
		}
		return index;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Returning false means the list never takes over a touch sequence, so touches go on to
		// the child views.
		return false;
	}
}
