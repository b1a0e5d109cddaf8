/*
 * Supplies the pager's category page, building a new CategoryFragment on each createFragment call.
 */
package com.gartelix.app.main

import com.gartelix.app.category.CategoryFragment
import com.gartelix.component.adapter.FragmentPageAdapter

class CategoryPageItem : FragmentPageAdapter.PageItem {

    override fun createFragment() = CategoryFragment()
}
