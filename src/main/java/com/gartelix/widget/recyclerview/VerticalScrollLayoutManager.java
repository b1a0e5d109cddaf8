package com.gartelix.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out top to bottom in an endless loop: after the last item comes the first
 * again, so AutoScrollRecyclerView can keep scrolling up one row at a time.
 */
public class VerticalScrollLayoutManager extends AutoScrollLayoutManager {
	/**
	 * Adapter position of the first attached child and that child's top edge.
	 */
	private int firstPosition = 0;
	/**
	 * Kept across layouts, so a new layout pass restores the scroll position instead of starting
	 * over at position 0.
	 */
	private int firstOffset = 0;

	@Override
	public boolean canScrollVertically() {
		return true;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachAndScrapAttachedViews(recycler);
		int count = getItemCount();
		// Pre-layout is skipped, so there are no predictive item animations.
		if (count == 0 || state.isPreLayout()) {
			return;
		}
		// Wrapped again because the item count may have shrunk since the last scroll.
		firstPosition = Math.floorMod(firstPosition, count);
		int top = firstOffset;
		int position = firstPosition;
		// Fills the visible height; a single short item is repeated until the height is covered.
		while (top < getHeight() - getPaddingBottom()) {
			top += addRow(recycler, position, top, false);
			position = (position + 1) % count;
		}
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		int count = getItemCount();
		if (count == 0 || getChildCount() == 0 || dy == 0) {
			return 0;
		}
		int bottomEdge = getHeight() - getPaddingBottom();
		if (dy > 0) {
			// Rows scroll up: new rows are added below the last one.
			View last = getChildAt(getChildCount() - 1);
			int position = (getPosition(last) + 1) % count;
			int bottom = getDecoratedBottom(last);
			// Adds rows until the last bottom, after the shift, reaches the bottom padding edge.
			// With bottom 500, dy 30 and edge 480, 470 < 480 adds one more.
			while (bottom - dy < bottomEdge) {
				bottom += addRow(recycler, position, bottom, false);
				position = (position + 1) % count;
			}
		} else {
			// Rows scroll down: new rows are added above the first one.
			View first = getChildAt(0);
			// floorMod wraps position 0 back to count - 1; % would give -1.
			int position = Math.floorMod(getPosition(first) - 1, count);
			int top = getDecoratedTop(first);
			while (top - dy > getPaddingTop()) {
				top -= addRow(recycler, position, top, true);
				position = Math.floorMod(position - 1, count);
			}
		}
		// The whole dy is always consumed; the loop has no end to stop at.
		offsetChildrenVertical(-dy);
		recycleOutside(recycler);
		View first = getChildAt(0);
		if (first != null) {
			// Remembers the first child for the next onLayoutChildren.
			firstPosition = getPosition(first);
			firstOffset = getDecoratedTop(first);
		}
		return dy;
	}

	/**
	 * Adds the row for position with its top (or, above the first row, its bottom) at edge and
	 * returns its height.
	 */
	private int addRow(RecyclerView.Recycler recycler, int position, int edge, boolean above) {
		View view = recycler.getViewForPosition(position);
		if (above) {
			addView(view, 0);
		} else {
			addView(view);
		}
		measureChildWithMargins(view, 0, 0);
		int height = getDecoratedMeasuredHeight(view);
		int width = getDecoratedMeasuredWidth(view);
		int left = getPaddingLeft();
		// Above the first row, edge is the bottom side, so the row ends where the old first one
		// starts.
		int top = above ? edge - height : edge;
		layoutDecoratedWithMargins(view, left, top, left + width, top + height);
		// A row without height would never fill the list; it counts as one pixel.
		return Math.max(height, 1);
	}

	private void recycleOutside(RecyclerView.Recycler recycler) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			// Only rows fully outside the padding are recycled; one touching the edge stays.
			if (child != null && (getDecoratedBottom(child) < getPaddingTop()
					|| getDecoratedTop(child) > getHeight() - getPaddingBottom())) {
				removeAndRecycleView(child, recycler);
			}
		}
	}
}
