package com.gartelix.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshViewLayout extends SmartRefreshLayout {

	public RefreshViewLayout(Context context) {
		this(context, null);
	}

	public RefreshViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A fresh header and footer are built on every construction.
		setRefreshHeader(new RefreshViewHeader(context));
		setRefreshFooter(new RefreshViewFooter(context));
		setEnableOverScrollDrag(true);
	}

	public void finishWithDefaultDelay(LoadType state) {
		// Reported as the last page: no more data, and load-more is switched off.
		finishWithDelay(state, true);
		setEnableLoadMore(false);
	}

	public void finishWithDelay(LoadType state, boolean noMoreData) {
		// Every state except LoadMore finishes the refresh, including a null state.
		if (state != LoadType.LoadMore) {
			super.finishRefresh(200);
		} else {
			super.finishLoadMore(200, true, noMoreData);
		}
	}
}
