/*
 * Sets up the toolbar, then fills a view pager with three CouponStatusTab pages in the order
 * unused, used, expired. The tab layout is linked to the pager, so each tab's label comes from
 * getTitle. Each tab builds its page through CouponListFragment.newInstance with the status code,
 * which tells that fragment which coupons to load.
 */
package com.gartelix.app.user;

import androidx.fragment.app.Fragment;

import com.gartelix.app.databinding.ActivityCouponListBinding;
import com.gartelix.component.adapter.FragmentPageAdapter;
import com.gartelix.component.adapter.ViewPagerAdapter;
import com.gartelix.component.base.BaseActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

import app.home.CouponStatus;

/**
 * My coupons: one tab per coupon status (unused, used, expired), each a coupon list of that status.
 */
public final class CouponListActivity extends BaseActivity<ActivityCouponListBinding> {

    /**
     * A tab titled with the status name whose page lists the coupons of that status.
     */
    public static final class CouponStatusTab implements FragmentPageAdapter.PageItem {
        /**
         * Both the title and the page come from this status: getType gives the tab label and
         * getCode gives the fragment argument.
         */
        public final CouponStatus status;

        public CouponStatusTab(CouponStatus status) {
            this.status = status;
        }

        @Override
        public String getTitle() {
            return status.getType();
        }

        @Override
        public Fragment createFragment() {
            return CouponListFragment.newInstance(status.getCode());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().toolbar;
        setToolbar(toolbar);
        toolbar.setTitle("我的优惠券");
    }

    @Override
    public void initData() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this).setPagesVarargs(
                new CouponStatusTab(CouponStatus.UNUSED),
                new CouponStatusTab(CouponStatus.USED),
                new CouponStatusTab(CouponStatus.EXPIRED)
        );
        getBinding().viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps the views of both other pages alive around
        // whichever page is current, so switching tabs does not recreate them.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }
}
