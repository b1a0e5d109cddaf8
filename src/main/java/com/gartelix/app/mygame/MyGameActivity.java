/*
 * Hosts two pages, the follow list and then the download list, under a toolbar and a tab strip.
 * initView and initData both read SdkInitHelper.isChannelDownloaded. When it is false the tabs are
 * hidden, swiping is off and the title changes, so only the first page can be reached.
 */
package com.gartelix.app.mygame;

import android.view.View;

import com.gartelix.app.databinding.ActivityMyGameBinding;
import com.gartelix.component.adapter.FragmentPageAdapter;
import com.gartelix.component.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yhjy.app.R;

import app.sdk.SdkInitHelper;

public final class MyGameActivity extends BaseActivity<ActivityMyGameBinding> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_game;
    }

    private FragmentPageAdapter createAdapter(){
        // Submission order fixes the positions: 0 is the follow list and 1 the download list.
        return new FragmentPageAdapter(this).submitItems(
                new FollowTabSpec(),
                new DownloadTabSpec()
        );
    }

    private static void bindTabTitle(
            FragmentPageAdapter adapter, TabLayout.Tab tab, int position
    ) {
        // Labels each tab with the title the adapter holds for that position.
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    public void initView() {
        setToolbar(getBinding().myGameToolbar);
        boolean isChannel = SdkInitHelper.INSTANCE.isChannelDownloaded();
        getBinding().myGameToolbar.setTitle(isChannel ? "我的游戏" : "我关注的游戏");
        getBinding().myGameTabLayout.setVisibility(isChannel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        FragmentPageAdapter adapter = createAdapter();
        getBinding().viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the page beside the current one alive, so both list
        // fragments exist together.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setUserInputEnabled(SdkInitHelper.INSTANCE.isChannelDownloaded());
        // Attached after setAdapter because the mediator reads the pager's adapter to build one
        // tab per page.
        new TabLayoutMediator(
                getBinding().myGameTabLayout,
                getBinding().viewPager,
                (tab, position) -> bindTabTitle(adapter, tab, position)
        ).attach();
    }


}
