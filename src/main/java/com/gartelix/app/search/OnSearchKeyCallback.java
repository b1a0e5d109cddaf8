package com.gartelix.app.search;

/**
 * Called when a search key is chosen (a history or hot key tapped), so that the host runs the search.
 */
public interface OnSearchKeyCallback {
    /**
     * The key is passed as it stands; how to search with it is up to the host.
     */
    void onSearchKey(String key);
}
