package com.gartelix.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right in an endless loop: after the last item comes the first
 * again, so AutoScrollRecyclerView can keep scrolling them along like a marquee.
 */
public class HorizontalScrollLayoutManager extends AutoScrollLayoutManager {
	/**
	 * Adapter position of the first attached child and that child's left edge.
	 */
	private int firstPosition = 0;
	/**
	 * Kept across layouts, so a new layout pass restores the scroll position instead of starting
	 * over at position 0.
	 */
	private int firstOffset = 0;

	@Override
	public boolean canScrollHorizontally() {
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
		int left = firstOffset;
		int position = firstPosition;
		// Fills the visible width; a single narrow item is repeated until the width is covered.
		while (left < getWidth() - getPaddingRight()) {
			left += addColumn(recycler, position, left, false);
			position = (position + 1) % count;
		}
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		int count = getItemCount();
		if (count == 0 || getChildCount() == 0 || dx == 0) {
			return 0;
		}
		int rightEdge = getWidth() - getPaddingRight();
		if (dx > 0) {
			// Items move left: new items are added after the last one.
			View last = getChildAt(getChildCount() - 1);
			int position = (getPosition(last) + 1) % count;
			int right = getDecoratedRight(last);
			// Adds items until the last right edge, after the shift, reaches the right padding
			// edge. With right 500, dx 30 and edge 480, 470 < 480 adds one more.
			while (right - dx < rightEdge) {
				right += addColumn(recycler, position, right, false);
				position = (position + 1) % count;
			}
		} else {
			// Items move right: new items are added before the first one.
			View first = getChildAt(0);
			// floorMod wraps position 0 back to count - 1; % would give -1.
			int position = Math.floorMod(getPosition(first) - 1, count);
			int left = getDecoratedLeft(first);
			while (left - dx > getPaddingLeft()) {
				left -= addColumn(recycler, position, left, true);
				position = Math.floorMod(position - 1, count);
			}
		}
		// The whole dx is always consumed; the loop has no end to stop at.
		offsetChildrenHorizontal(-dx);
		recycleOutside(recycler);
		View first = getChildAt(0);
		if (first != null) {
			// Remembers the first child for the next onLayoutChildren.
			firstPosition = getPosition(first);
			firstOffset = getDecoratedLeft(first);
		}
		return dx;
	}

	/**
	 * Adds the item for position with its left (or, before the first item, its right) at edge and
	 * returns its width.
	 */
	private int addColumn(RecyclerView.Recycler recycler, int position, int edge, boolean before) {
		View view = recycler.getViewForPosition(position);
		if (before) {
			addView(view, 0);
		} else {
			addView(view);
		}
		measureChildWithMargins(view, 0, 0);
		int width = getDecoratedMeasuredWidth(view);
		int height = getDecoratedMeasuredHeight(view);
		int top = getPaddingTop();
		// Before the first item, edge is the right side, so the item ends where the old first one
		// starts.
		int left = before ? edge - width : edge;
		layoutDecoratedWithMargins(view, left, top, left + width, top + height);
		// An item without width would never fill the list; it counts as one pixel.
		return Math.max(width, 1);
	}

	private void recycleOutside(RecyclerView.Recycler recycler) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			// Only children fully outside the padding are recycled; one touching the edge stays.
			if (child != null && (getDecoratedRight(child) < getPaddingLeft()
					|| getDecoratedLeft(child) > getWidth() - getPaddingRight())) {
				removeAndRecycleView(child, recycler);
			}
		}
	}
}
