/*
 * Gives an ascending order on the searchHot count for sorting SearchHotKey lists, as
 * SearchKeyBody.Companion.toKeyBodies does.
 */
package com.gartelix.platform.data.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders SearchHotKey items by their searchHot value
public final class SearchHotKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SearchHotKey) first).getSearchHot(), ((SearchHotKey) second).getSearchHot());
    }
}
