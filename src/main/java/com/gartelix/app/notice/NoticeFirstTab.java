/*
 * Defines the first notice tab, a list fragment created with type 1 and titled for platform
 * announcements.
 */
package com.gartelix.app.notice;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class NoticeFirstTab implements FragmentPageAdapter.PageItem {
    @Override
    public NoticeListFragment createFragment() {
        return NoticeListFragment.Companion.newInstance(1);
    }

    @Override
    public String getTitle() {
        return "平台公告";
    }
}
