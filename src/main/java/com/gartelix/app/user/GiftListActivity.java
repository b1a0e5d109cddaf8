/*
 * Sets the toolbar and its title in initView. Then, in initData, it adds a GiftListFragment into
 * the fragment container through the activity's navigator, committing with state loss allowed.
 */
package com.gartelix.app.user;

import com.gartelix.app.databinding.ActivityGiftListBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

import app.ui2.FragmentNavigatorKt;

/**
 * Gift centre: hosts the gift list under a toolbar.
 */
public final class GiftListActivity extends BaseActivity<ActivityGiftListBinding> {
    /**
     * Created when the activity is constructed; here it is used only to add the list fragment.
     */
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gift_list;
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().toolbar;
        setToolbar(toolbar);
        toolbar.setTitle("礼包中心");
    }

    @Override
    public void initData() {
        // commitAllowingStateLoss lets the commit go through instead of throwing if the activity
        // state has already been saved.
        navigator.addFragment(getBinding().fragmentContainer.getId(), GiftListFragment.class)
                .commitAllowingStateLoss();
    }
}
