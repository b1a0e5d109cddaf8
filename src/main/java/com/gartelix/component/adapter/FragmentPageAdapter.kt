/*
 * Feeds a ViewPager2 from a list of PageItem entries, each giving a page title and building its
 * own Fragment when FragmentStateAdapter asks for a position. Callers replace the whole list
 * through submitList or submitItems, which redraw every page. The adapter also observes the
 * lifecycle it was built with and empties the list when that lifecycle is destroyed.
 */
package com.gartelix.component.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import java.util.ArrayList

class FragmentPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle), DefaultLifecycleObserver {

    interface PageItem {

        fun getTitle(): String = ""

        fun createFragment(): Fragment
    }

    private val pageItems: MutableList<PageItem> = ArrayList()

    constructor(activity: FragmentActivity) : this(
        activity.supportFragmentManager,
        activity.lifecycle
    )

    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager,
        fragment.lifecycle
    )

    init {
        lifecycle.addObserver(this)
    }

    override fun getItemCount(): Int = pageItems.size

    /**
     * Each position gets its own view type, so RecyclerView never reuses a page holder at another
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        val parent = holder.itemView as? FrameLayout
        // Only a FrameLayout holder is emptied, which drops the detached page's views from its
        // container.
        parent?.removeAllViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(dataChanged: List<PageItem>): FragmentPageAdapter {
        // The list is cleared and refilled, so later changes to the caller's list are not seen;
        // the adapter is returned for chaining.
        pageItems.clear()
        pageItems.addAll(dataChanged)
        notifyDataSetChanged()
        return this
    }

    fun submitItems(vararg dataChanged: PageItem): FragmentPageAdapter {
        return submitList(dataChanged.toList())
    }

    /**
     * 返回 position 对应的 [PageItem.getTitle]
     */
    fun getPageTitle(position: Int): String {
        // Throws IndexOutOfBoundsException when position is outside the submitted list.
        return pageItems[position].getTitle()
    }

    override fun createFragment(position: Int): Fragment {
        return pageItems[position].createFragment()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pageItems.clear()
    }
}
