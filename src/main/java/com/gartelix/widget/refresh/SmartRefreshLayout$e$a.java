package com.gartelix.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import f6.b_2;

public class SmartRefreshLayout$e$a extends AnimatorListenerAdapter {
	public final SmartRefreshLayout$e finishTask;
	public final boolean isLoadMore;

	public SmartRefreshLayout$e$a(SmartRefreshLayout$e finishTask, boolean isLoadMore) {
		this.finishTask = finishTask;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Runs for a null animation, which settleSpinner passes when nothing was animated, and for
		// a normal end. An animator whose duration was set to 0 before it ended is ignored.
		if (animation == null || animation.getDuration() != 0) {
			SmartRefreshLayout refreshLayout = finishTask.refreshLayout;
			refreshLayout.N0 = false;
			if (isLoadMore) {
				refreshLayout.E(true);
			}
			// Only LoadFinish is reset to None; any other state set in the meantime is kept.
			if (refreshLayout.F0 == b_2.LoadFinish) {
				refreshLayout.x(b_2.None);
			}
		}
	}
}
