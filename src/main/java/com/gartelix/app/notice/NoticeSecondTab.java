/*
 * Defines the second notice tab, a list fragment created with type 2 and titled for order
 * messages.
 */
package com.gartelix.app.notice;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class NoticeSecondTab implements FragmentPageAdapter.PageItem {
    @Override
    public NoticeListFragment createFragment() {
        return NoticeListFragment.Companion.newInstance(2);
    }

    @Override
    public String getTitle() {
        return "订单消息";
    }
}
