/*
 * Builds the notice tabs: a ViewPager fed by a two-page adapter, with list types 1 and 2, linked
 * to a tab layout. initView sets up back handling and the toolbar, and initData creates the
 * adapter and attaches it.
 */
package com.gartelix.app.notice;

import com.gartelix.app.databinding.FragmentNoticeBinding;
import com.gartelix.component.adapter.ViewPagerAdapter;
import com.gartelix.component.base.BaseFragment;
import com.yhjy.app.R;

public final class NoticeFragment extends BaseFragment<FragmentNoticeBinding> {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initData() {
        ViewPagerAdapter pagerAdapter = createAdapter();
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one, so with two tabs both list fragments
        // stay created.
        getBinding().viewPager.setOffscreenPageLimit(1);
        // Tabs are built from the pager's adapter and kept in sync with page swipes.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    public void initView() {
        setDefaultOnBackPressed();
        getBinding().toolbar.setTitle("");
        // The toolbar arrow finishes the whole host activity instead of popping a fragment.
        getBinding().toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
    }

    public final ViewPagerAdapter createAdapter() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this).setPagesVarargs(
                new NoticeFirstTab(),
                new NoticeSecondTab()
        );
        return pagerAdapter;
    }
}
