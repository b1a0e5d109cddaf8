/*
 * Supplies the pager's user center page, building a new UserCenterFragment on each createFragment
 * call.
 */
package com.gartelix.app.main

import com.gartelix.app.user.UserCenterFragment
import com.gartelix.component.adapter.FragmentPageAdapter

class UserCenterPageItem : FragmentPageAdapter.PageItem {

    override fun createFragment() = UserCenterFragment()
}
