/*
 * Abstract base layout manager for the auto-scrolling list; children that carry no params of their
 * own get wrap-content width and height.
 */
package com.gartelix.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoScrollLayoutManager extends RecyclerView.LayoutManager {
	public boolean enabled = true;

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(
			RecyclerView.LayoutParams.WRAP_CONTENT,
			RecyclerView.LayoutParams.WRAP_CONTENT
		);
	}
}
