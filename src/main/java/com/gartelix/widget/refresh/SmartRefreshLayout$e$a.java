/*
 * Runs when the finish task's settle animation ends, or is called directly with null when no
 * animation started. It unlocks the footer, sets no more data when isLoadMore is set, and returns
 * a LoadFinish state to None.
 */
package com.gartelix.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class SmartRefreshLayout$e$a extends AnimatorListenerAdapter {
	public final SmartRefreshLayout$e finishTask;
	public final boolean isLoadMore;

	public SmartRefreshLayout$e$a(SmartRefreshLayout$e finishTask, boolean isLoadMore) {
		this.finishTask = finishTask;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// An animator that ends with zero duration triggers none of this.
		if (animation == null || animation.getDuration() != 0) {
			SmartRefreshLayout refreshLayout = finishTask.refreshLayout;
			refreshLayout.mFooterLocked = false;
			if (isLoadMore) {
				refreshLayout.setNoMoreData(true);
			}
			if (refreshLayout.mState == RefreshState.LoadFinish) {
				refreshLayout.notifyStateChanged(RefreshState.None);
			}
		}
	}
}
