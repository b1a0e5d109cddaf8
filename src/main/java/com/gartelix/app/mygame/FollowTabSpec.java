/*
 * Page entry giving the follow tab's fixed title and a new CollectionListFragment each time one is
 * asked for.
 */
package com.gartelix.app.mygame;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class FollowTabSpec implements FragmentPageAdapter.PageItem {

    @Override
    public String getTitle() {
        return "我的关注";
    }

    @Override
    public CollectionListFragment createFragment() {
        return new CollectionListFragment();
    }

}
