package com.gartelix.widget.nestedScroll;

/**
 * Marks a view that takes part in the nested scrolling of a page: the scroll offset providers
 * and scrollable views in app.widget.scroll extend it.
 */
public interface NestedScrollComponent {
}
