package com.gartelix.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import e6.d_2;

import f6.b_2;

import g6.f;

/**
 * Runs in two phases. Phase 0 checks the state, and when it is Loading with A0 and B0 both set, it
 * marks LoadFinish and reposts itself after delay. Phase 1 finishes and settles the spinner.
 */
public class SmartRefreshLayout$e implements Runnable {
	public final SmartRefreshLayout refreshLayout;
	public final int delay;
	public final boolean isLoadMore;
	public final boolean success;
	/**
	 * 0 on the first run; 1 once the task has reposted itself.
	 */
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
		// The update listener is fetched only when Q is set and the offset is negative. It is run
		// once at once with a 0-to-0 animator.
		if (smartRefreshLayout.Q && offset < 0) {
			updateListener = smartRefreshLayout.B0.d(smartRefreshLayout.b);
			if (updateListener != null) {
				updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
			}
		} else {
			updateListener = null;
		}
		AnimatorListenerAdapter listenerAdapter = new SmartRefreshLayout$e$a(this, isLoadMore);
		int spinner = smartRefreshLayout.b;
		Animator animator;
		if (spinner > 0) {
			animator = smartRefreshLayout.E0.b(0);
		} else if (updateListener == null && spinner != 0) {
			if (!isLoadMore || !smartRefreshLayout.H) {
				animator = smartRefreshLayout.E0.b(0);
			} else {
				int limit = smartRefreshLayout.q0;
				if (spinner < -limit) {
					animator = smartRefreshLayout.E0.b(-limit);
				} else {
					smartRefreshLayout.x(b_2.None);
					animator = null;
				}
			}
		} else {
			// This branch covers b == 0 and the case where a listener was found.
			if (smartRefreshLayout.U0 != null) {
				smartRefreshLayout.U0.setDuration(0L);
				smartRefreshLayout.U0.cancel();
				smartRefreshLayout.U0 = null;
			}
			smartRefreshLayout.E0.c(0, false);
			smartRefreshLayout.E0.e(b_2.None);
			animator = null;
		}
		if (animator != null) {
			animator.addListener(listenerAdapter);
		} else {
			// Without an animator the end listener runs now with null, which its check accepts.
			listenerAdapter.onAnimationEnd(null);
		}
	}

	@Override
	public void run() {
		int currentPhase = this.phase;
		SmartRefreshLayout smartRefreshLayout = refreshLayout;
		if (currentPhase == 0) {
			b_2 refreshState = smartRefreshLayout.F0;
			b_2 refreshState2 = b_2.None;
			// No state in F0 but G0 still Loading: only G0 is cleared.
			if (refreshState == refreshState2 && smartRefreshLayout.G0 == b_2.Loading) {
				smartRefreshLayout.G0 = refreshState2;
			} else if (!(smartRefreshLayout.U0 == null
					|| !(refreshState.isDragging || refreshState == b_2.LoadReleased)
					|| !refreshState.isFooter)) {
				smartRefreshLayout.U0.setDuration(0);
				smartRefreshLayout.U0.cancel();
				smartRefreshLayout.U0 = null;
				// None when E0.b(0) returns null, PullUpCanceled when it returns an animator.
				if (smartRefreshLayout.E0.b(0) == null) {
					smartRefreshLayout.x(refreshState2);
				} else {
					smartRefreshLayout.x(b_2.PullUpCanceled);
				}
			} else if (refreshState == b_2.Loading
					&& smartRefreshLayout.A0 != null
					&& smartRefreshLayout.B0 != null) {
				// The phase is raised before reposting so the next run takes the else branch. The
				// return skips the E(true) call below.
				this.phase = currentPhase + 1;
				smartRefreshLayout.D0.postDelayed(this, (long) this.delay);
				smartRefreshLayout.x(b_2.LoadFinish);
				return;
			}
			// Reached by every phase-0 path except the repost.
			if (this.isLoadMore) {
				smartRefreshLayout.E(true);
			}
		} else {
			// A return of Integer.MAX_VALUE skips settling. Any smaller value becomes the settle
			// delay, but only when b is negative.
			int onFinish = smartRefreshLayout.A0.d(smartRefreshLayout, this.success);
			f refreshEventListener = smartRefreshLayout.h0;
			if (refreshEventListener != null && smartRefreshLayout.A0 instanceof d_2) {
				refreshEventListener.q((d_2) smartRefreshLayout.A0, this.success);
			}
			if (onFinish < Integer.MAX_VALUE) {
				boolean followFooter = this.isLoadMore
						&& smartRefreshLayout.H
						&& smartRefreshLayout.b < 0
						&& smartRefreshLayout.B0.i();
				// With followFooter, q0=200 and b=-300, the offset is -300 - max(-300, -200) =
				// -100. With b=-150 it is 0. Without followFooter it equals b.
				final int scrollBoundaryOffset = smartRefreshLayout.b
						- (followFooter ? Math.max(smartRefreshLayout.b, -smartRefreshLayout.q0) : 0);
				if (smartRefreshLayout.n || smartRefreshLayout.k0) {
					long duration = System.currentTimeMillis();
					if (smartRefreshLayout.n) {
						// touchY takes k and is also stored in i.
						float touchY = smartRefreshLayout.i = smartRefreshLayout.k;
						smartRefreshLayout.d = smartRefreshLayout.b - scrollBoundaryOffset;
						smartRefreshLayout.n = false;
						float offset = smartRefreshLayout.G ? scrollBoundaryOffset : 0;
						// The raw actions are MotionEvent codes 0 DOWN, 2 MOVE and 1 UP, all
						// stamped with the same current time. The DOWN sits a*2 below the MOVE,
						// and the offset applies only when G is set.
						SmartRefreshLayout.g(smartRefreshLayout, MotionEvent.obtain(duration, duration, 0,
								smartRefreshLayout.j, touchY + offset + smartRefreshLayout.a * 2, 0));
						SmartRefreshLayout.h(smartRefreshLayout, MotionEvent.obtain(duration, duration, 2,
								smartRefreshLayout.j, smartRefreshLayout.k + offset, 0));
					}
					if (smartRefreshLayout.k0) {
						smartRefreshLayout.j0 = 0;
						SmartRefreshLayout.i(smartRefreshLayout, MotionEvent.obtain(duration, duration, 1,
								smartRefreshLayout.j, smartRefreshLayout.k, 0));
						smartRefreshLayout.k0 = false;
						smartRefreshLayout.d = 0;
					}
				}
				// b is read at posting time; if it is not negative, settling runs with no delay.
				smartRefreshLayout.D0.postDelayed(() -> settleSpinner(scrollBoundaryOffset, isLoadMore),
						smartRefreshLayout.b < 0 ? onFinish : 0L);
			}
		}
	}
}
