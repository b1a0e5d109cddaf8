package com.gartelix.banner.listener;

/**
 * Page callbacks of {@link com.gartelix.banner.BannerView}, mirroring ViewPager2's
 * OnPageChangeCallback. In loop mode the positions are data indices, not pager pages.
 */
public interface BannerListener {

    void onPageScrollStateChanged(int state);

    /**
     * positionOffset runs from 0 up to, but not including, 1 toward the next page.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
