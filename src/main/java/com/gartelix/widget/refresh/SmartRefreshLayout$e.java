/*
 * A runnable that finishes a footer load in two passes, sharing the phase field. At phase 0 it
 * either clears a leftover state or cuts short a rebound. If the layout is loading with a footer
 * and content, it instead advances phase, announces LoadFinish and re-posts itself after delay.
 * The second pass lets the footer finish and builds synthetic motion events for an active drag or
 * nested scroll. It then posts settleSpinner, which moves the spinner back and hands the end to
 * SmartRefreshLayout$e$a.
 */
package com.gartelix.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

public class SmartRefreshLayout$e implements Runnable {
	public final SmartRefreshLayout refreshLayout;
	public final int delay;
	public final boolean isLoadMore;
	public final boolean success;
	public int phase = 0;

	public SmartRefreshLayout$e(SmartRefreshLayout refreshLayout, int delay, boolean isLoadMore, boolean success) {
		this.refreshLayout = refreshLayout;
		this.delay = delay;
		this.isLoadMore = isLoadMore;
		this.success = success;
	}

	// Moves the spinner back after the footer finished and notifies the listener when done.
	private void settleSpinner(int offset, boolean isLoadMore) {
		SmartRefreshLayout smartRefreshLayout = refreshLayout;
		ValueAnimator.AnimatorUpdateListener updateListener;
		// Only a negative offset with scroll-content-when-loaded enabled asks the content for an
		// update listener, which is fired once with a placeholder animator.
		if (smartRefreshLayout.mEnableScrollContentWhenLoaded && offset < 0) {
			updateListener = smartRefreshLayout.mRefreshContent.scrollContentWhenFinished(smartRefreshLayout.mSpinner);
			if (updateListener != null) {
				updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
			}
		} else {
			updateListener = null;
		}
		AnimatorListenerAdapter listenerAdapter = new SmartRefreshLayout$e$a(this, isLoadMore);
		int spinner = smartRefreshLayout.mSpinner;
		Animator animator;
		if (spinner > 0) {
			animator = smartRefreshLayout.mKernel.animSpinner(0);
		} else if (updateListener == null && spinner != 0) {
			if (!isLoadMore || !smartRefreshLayout.mEnableFooterFollowWhenNoMoreData) {
				animator = smartRefreshLayout.mKernel.animSpinner(0);
			} else {
				int limit = smartRefreshLayout.mFooterHeight;
				// When the footer follows on no more data, the spinner is clamped to the footer.
				// With footer height 100, a spinner at -250 animates to -100, while one at -60 is
				// already within it and the state goes straight to None.
				if (spinner < -limit) {
					animator = smartRefreshLayout.mKernel.animSpinner(-limit);
				} else {
					smartRefreshLayout.notifyStateChanged(RefreshState.None);
					animator = null;
				}
			}
		} else {
			// This branch runs when the spinner is 0 or a content update listener was obtained.
			// Any rebound is cancelled with zero duration and the spinner jumps to 0 without
			// animating.
			if (smartRefreshLayout.reboundAnimator != null) {
				smartRefreshLayout.reboundAnimator.setDuration(0L);
				smartRefreshLayout.reboundAnimator.cancel();
				smartRefreshLayout.reboundAnimator = null;
			}
			smartRefreshLayout.mKernel.moveSpinner(0, false);
			smartRefreshLayout.mKernel.setState(RefreshState.None);
			animator = null;
		}
		// With an animator, the end listener waits for it; without one, it runs now with null,
		// which the listener accepts.
		if (animator != null) {
			animator.addListener(listenerAdapter);
		} else {
			listenerAdapter.onAnimationEnd(null);
		}
	}

	@Override
	public void run() {
		int currentPhase = this.phase;
		SmartRefreshLayout smartRefreshLayout = refreshLayout;
		if (currentPhase == 0) {
			RefreshState refreshState = smartRefreshLayout.mState;
			RefreshState refreshState2 = RefreshState.None;
			// The load already ended, so only the vice state is cleared.
			if (refreshState == refreshState2 && smartRefreshLayout.mViceState == RefreshState.Loading) {
				smartRefreshLayout.mViceState = refreshState2;
			} else if (!(smartRefreshLayout.reboundAnimator == null
					|| !(refreshState.isDragging || refreshState == RefreshState.LoadReleased)
					|| !refreshState.isFooter)) {
				// A rebound running during a footer drag or LoadReleased is cut short. If
				// animSpinner returns no animator the state goes straight to None, otherwise to
				// PullUpCanceled.
				smartRefreshLayout.reboundAnimator.setDuration(0);
				smartRefreshLayout.reboundAnimator.cancel();
				smartRefreshLayout.reboundAnimator = null;
				if (smartRefreshLayout.mKernel.animSpinner(0) == null) {
					smartRefreshLayout.notifyStateChanged(refreshState2);
				} else {
					smartRefreshLayout.notifyStateChanged(RefreshState.PullUpCanceled);
				}
			} else if (refreshState == RefreshState.Loading
					&& smartRefreshLayout.mRefreshFooter != null
					&& smartRefreshLayout.mRefreshContent != null) {
				// Phase moves to 1 before re-posting, so the next run takes the footer-finish
				// branch.
				this.phase = currentPhase + 1;
				smartRefreshLayout.mHandler.postDelayed(this, (long) this.delay);
				smartRefreshLayout.notifyStateChanged(RefreshState.LoadFinish);
				return;
			}
			// Every phase-0 path reaches this except the Loading one, which returned above.
			if (this.isLoadMore) {
				smartRefreshLayout.setNoMoreData(true);
			}
		} else {
			int onFinish = smartRefreshLayout.mRefreshFooter.onFinish(smartRefreshLayout, this.success);
			OnMultiListener refreshEventListener = smartRefreshLayout.mOnMultiListener;
			if (refreshEventListener != null && smartRefreshLayout.mRefreshFooter instanceof RefreshFooter) {
				refreshEventListener.onFooterFinish((RefreshFooter) smartRefreshLayout.mRefreshFooter, this.success);
			}
			// A footer that returns Integer.MAX_VALUE leaves the spinner where it is, and no
			// settle is posted.
			if (onFinish < Integer.MAX_VALUE) {
				boolean followFooter = this.isLoadMore
						&& smartRefreshLayout.mEnableFooterFollowWhenNoMoreData
						&& smartRefreshLayout.mSpinner < 0
						&& smartRefreshLayout.mRefreshContent.canLoadMore();
				// This is the distance left once the footer keeps its place. With the spinner at
				// -300, footer height 100 and followFooter true, -300 - max(-300, -100) = -200;
				// without followFooter the whole -300 is used.
				final int scrollBoundaryOffset = smartRefreshLayout.mSpinner
						- (followFooter ? Math.max(smartRefreshLayout.mSpinner, -smartRefreshLayout.mFooterHeight) : 0);
				if (smartRefreshLayout.mIsBeingDragged || smartRefreshLayout.mNestedInProgress) {
					long duration = System.currentTimeMillis();
					// Action codes 0, 2 and 1 are DOWN, MOVE and UP. The DOWN sits at the offset
					// plus twice the touch slop, and the MOVE at the offset alone, with the touch
					// spinner rebased by the same offset.
					if (smartRefreshLayout.mIsBeingDragged) {
						float touchY = smartRefreshLayout.mTouchY = smartRefreshLayout.mLastTouchY;
						smartRefreshLayout.mTouchSpinner = smartRefreshLayout.mSpinner - scrollBoundaryOffset;
						smartRefreshLayout.mIsBeingDragged = false;
						float offset = smartRefreshLayout.mEnableFooterTranslationContent ? scrollBoundaryOffset : 0;
						SmartRefreshLayout.g(smartRefreshLayout, MotionEvent.obtain(duration, duration, 0,
								smartRefreshLayout.mLastTouchX, touchY + offset + smartRefreshLayout.mTouchSlop * 2, 0));
						SmartRefreshLayout.h(smartRefreshLayout, MotionEvent.obtain(duration, duration, 2,
								smartRefreshLayout.mLastTouchX, smartRefreshLayout.mLastTouchY + offset, 0));
					}
					if (smartRefreshLayout.mNestedInProgress) {
						// For a nested scroll, unconsumed distance is reset and an UP at the last
						// touch point is built, after which the nested flag and touch spinner are
						// cleared.
						smartRefreshLayout.mTotalUnconsumed = 0;
						SmartRefreshLayout.i(smartRefreshLayout, MotionEvent.obtain(duration, duration, 1,
								smartRefreshLayout.mLastTouchX, smartRefreshLayout.mLastTouchY, 0));
						smartRefreshLayout.mNestedInProgress = false;
						smartRefreshLayout.mTouchSpinner = 0;
					}
				}
				// The footer's returned wait applies only while the spinner is negative; otherwise
				// the settle is posted with no delay.
				smartRefreshLayout.mHandler.postDelayed(() -> settleSpinner(scrollBoundaryOffset, isLoadMore),
						smartRefreshLayout.mSpinner < 0 ? onFinish : 0L);
			}
		}
	}
}
