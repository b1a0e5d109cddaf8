/*
 * Page entry giving the download tab's fixed title and a new DownloadListFragment each time one is
 * asked for.
 */
package com.gartelix.app.mygame;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class DownloadTabSpec implements FragmentPageAdapter.PageItem {

    @Override
    public String getTitle() {
        return "我的下载";
    }

    @Override
    public DownloadListFragment createFragment() {
        return new DownloadListFragment();
    }

}
