package com.gartelix.component.helper;

import java.util.ArrayList;

/**
 * A last-in-first-out list of fragments; peek gives the last added, or null when empty.
 */
public final class FragmentStack<T> {

    private final ArrayList<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    /**
     * Returns null on an empty list instead of throwing; peeking never removes the item.
     */
    public T peek() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
