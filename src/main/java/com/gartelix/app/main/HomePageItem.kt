/*
 * Supplies the pager's home page, building a new HomeFragment on each createFragment call.
 */
package com.gartelix.app.main

import com.gartelix.app.home.HomeFragment
import com.gartelix.component.adapter.FragmentPageAdapter

class HomePageItem : FragmentPageAdapter.PageItem {

    override fun createFragment() = HomeFragment()
}
