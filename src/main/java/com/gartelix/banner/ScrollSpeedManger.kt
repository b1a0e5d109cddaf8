package com.gartelix.banner

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Layout manager that replaces the one inside the banner's ViewPager2, so that a smooth page
 * change (auto play or setCurrentItem(position, true)) takes [BannerView.scrollTime] ms instead of
 * the pager's short default.
 */
class ScrollSpeedManger(
    private val banner: BannerView,
    original: LinearLayoutManager,
) : LinearLayoutManager(banner.context, original.orientation, false) {

    /**
     * Each smooth scroll gets a new scroller that reads scrollTime at that moment, so a changed
     * scrollTime applies from the next page change.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The whole page distance is covered in scrollTime, however wide the page is.
            override fun calculateTimeForDeceleration(dx: Int): Int = banner.scrollTime

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val pageSize = if (orientation == HORIZONTAL) width else height
                // Gives milliseconds per pixel. With scrollTime 600 and a 1080 px page this is
                // about 0.56 ms/px, so one page takes 600 ms. coerceAtLeast(1) keeps an unmeasured
                // size of 0 from dividing by zero.
                return banner.scrollTime.toFloat() / pageSize.coerceAtLeast(1)
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * Keeps the pages beside the current one laid out, as the pager's own layout manager does for
     * its offscreenPageLimit.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val limit = banner.viewPager.offscreenPageLimit
        // With the default limit, LinearLayoutManager's own extra space is kept.
        if (limit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        val pageSize = if (orientation == HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
        // One padded page per allowed offscreen page on each side. A 1000 px page with limit 2
        // lays out 2000 px before and 2000 px after.
        val offscreenSpace = pageSize * limit
        extraLayoutSpace[0] = offscreenSpace
        extraLayoutSpace[1] = offscreenSpace
    }

    /**
     * Pages never ask the pager to scroll them into view (focus changes inside a page would
     * otherwise move the banner).
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: android.view.View, rect: android.graphics.Rect,
        immediate: Boolean, focusedChildVisible: Boolean,
    ): Boolean = false

    companion object {

        /**
         * Swaps the layout manager of the banner's pager for one whose smooth scroll lasts
         * scrollTime. ViewPager2 keeps its layout manager in private fields, so they are set by
         * reflection; if that fails the pager keeps its own speed.
         */
        fun attach(banner: BannerView) {
            try {
                val viewPager = banner.viewPager
                // The pager's only child is its internal RecyclerView; any other child type ends
                // in the ClassCastException branch.
                val recyclerView = viewPager.getChildAt(0) as RecyclerView
                val managerField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
                managerField.isAccessible = true
                val original = managerField.get(viewPager) as LinearLayoutManager
                val manager = ScrollSpeedManger(banner, original)
                recyclerView.layoutManager = manager
                // The pager's own field must hold the new manager too, so that ViewPager2's calls
                // reach the manager the RecyclerView lays out with.
                managerField.set(viewPager, manager)
                // The scroll-event and page-transformer adapters keep their own reference.
                for (holderName in arrayOf("mScrollEventAdapter", "mPageTransformerAdapter")) {
                    val holderField = ViewPager2::class.java.getDeclaredField(holderName)
                    holderField.isAccessible = true
                    // A null helper is skipped rather than failing the whole swap.
                    val holder = holderField.get(viewPager) ?: continue
                    val field = holder.javaClass.getDeclaredField("mLayoutManager")
                    field.isAccessible = true
                    field.set(holder, manager)
                }
            } catch (e: ReflectiveOperationException) {
                android.util.Log.w("ScrollSpeedManger", e)
            } catch (e: ClassCastException) {
                android.util.Log.w("ScrollSpeedManger", e)
            }
        }
    }
}
