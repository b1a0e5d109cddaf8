package com.gartelix.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import load.LoadState2;

public class RefreshViewLayout extends SmartRefreshLayout {

	public RefreshViewLayout(Context context) {
		this(context, null);
	}

	public RefreshViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A fresh header and footer are built on every construction.
		J(new RefreshViewHeader(context));
		H(new RefreshViewFooter(context));
		C(true);
	}

	public void finishWithDefaultDelay(LoadState2 state) {
		// The result is always reported as success here.
		finishWithDelay(state, true);
		A(false);
	}

	public void finishWithDelay(LoadState2 state, boolean success) {
		// Every state except LoadMore takes the o path, including a null state.
		if (state != LoadState2.LoadMore) {
			super.o(200);
		} else {
			super.m(200, true, success);
		}
	}
}
