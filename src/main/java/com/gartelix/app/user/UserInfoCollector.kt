/*
 * Writes each UserDetail emitted by the user flow into the owning fragment's profile views: the
 * avatar through Coil, nickname, account, masked mobile and two status labels. The status label
 * colors come from the fragment's resolveColor. A null emission returns early, so the previous
 * values stay on screen.
 */
package com.gartelix.app.user

import coil.load
import app.home.UserDetail
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.TextHelper

class UserInfoCollector(private val fragment: UserDetailFragment) : FlowCollector<UserDetail?>{

    override suspend fun emit(userDetail: UserDetail?) {
        updateUserInfo(userDetail)
    }

    private fun updateUserInfo(userDetail: UserDetail?) {
        if (userDetail == null) return
        // One default icon serves as the placeholder while loading, after a failed load and when
        // the avatar value is null.
        fragment.binding.userDetailAvatarView.load(userDetail.avatar) {
            placeholder(com.yhjy.app.R.mipmap.icon_default_logo)
            error(com.yhjy.app.R.mipmap.icon_default_logo)
            fallback(com.yhjy.app.R.mipmap.icon_default_logo)
        }
        fragment.binding.nicknameText.text = userDetail.nickname
        fragment.binding.accountText.text = userDetail.username
        // The mobile number is shown only in masked form through maskMiddleShort.
        fragment.binding.mobileText.text = TextHelper.maskMiddleShort(userDetail.mobile)
        // Each flag picks one of two fixed labels and the matching color from resolveColor, so
        // text and color stay in step.
        fragment.binding.realNameText.text = if (userDetail.isIdentityVerified) {
            "已认证"
        } else {
            "未认证"
        }
        fragment.binding.realNameText.setTextColor(
            fragment.resolveColor(userDetail.isIdentityVerified)
        )
        fragment.binding.settlementTips.text = if(userDetail.isSettleVerified) {
            "已设置"
        } else {
            "未设置"
        }
        fragment.binding.settlementTips.setTextColor(
            fragment.resolveColor(userDetail.isSettleVerified)
        )
    }

}
