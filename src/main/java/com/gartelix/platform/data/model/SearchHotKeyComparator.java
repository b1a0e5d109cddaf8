package com.gartelix.platform.data.model;

import java.util.Comparator;

import z7.a_2;

// Orders SearchHotKey items by their searchHot value
public final class SearchHotKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Raw casts throw ClassCastException if non-SearchHotKey elements are compared.
        return a_2.a(((SearchHotKey) first).getSearchHot(), ((SearchHotKey) second).getSearchHot());
    }
}
