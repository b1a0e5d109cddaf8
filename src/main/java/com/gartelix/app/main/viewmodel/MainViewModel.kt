/*
 * Picks which coupon notices to load and decides whether the official notice is due. A user
 * without a mobile number gets new-user coupons, loaded with a path from SdkInitHelper that is
 * read on an IO thread and then passed to the repository on the main thread. Any other user gets
 * upgrade rewards instead. The two cases fill separate LiveData fields, so observers must watch
 * the one that matches the user's state.
 */
package com.gartelix.app.main.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.coupon.CouponRepository
import app.sdk.SdkInitHelper
import com.gartelix.component.arch.BaseViewModel
import com.gartelix.component.network.request.ResultLiveData
import com.gartelix.platform.data.db.TimestampHelper
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.data.model.CouponNotice
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(lifecycleOwner: LifecycleOwner) : BaseViewModel(lifecycleOwner) {

    val couponNotices = ResultLiveData<List<CouponNotice>>()
    /**
     * Filled only on the mobile-number branch; the Int is whatever loadUpgradeRewards supplies.
     */
    val pagedCouponNotices = ResultLiveData<Pair<Int, List<CouponNotice>>>()

    fun getCouponNotice(context: Context) {
        if (!UserDatabase.getInstance().hasMobile()) {
            viewModelScope.launch(Dispatchers.IO) {
                val channel = async(Dispatchers.IO) {
                    SdkInitHelper.getApkPath(context)
                }
                // The repository call runs on Main, after await returns the path.
                withContext(Dispatchers.Main) {
                    CouponRepository.instance.loadNewUserCoupons(lifecycleOwner, channel.await(), couponNotices::setResult)
                }
            }
        } else {
            CouponRepository.instance.loadUpgradeRewards(lifecycleOwner, pagedCouponNotices::setResult)
        }
    }

    // The notice is shown unless it was already shown on the server's current day of month.
    suspend fun isShowOfficialNotice(context: Context): Boolean {
        // Calling async and then await at once only moves the lookup onto IO while the caller
        // suspends.
        val serverTime = this.viewModelScope.async(Dispatchers.IO) {
            TimestampHelper.getDatabase().getServerCalendar()
        }.await()
        val serverDay: Int = serverTime.get(Calendar.DAY_OF_MONTH)
        val noticeTime = context.getSharedPreferences(
            "official_notice_config",
            Context.MODE_PRIVATE
        ).getLong("official_notice_timestamp", 0)
        val noticeCalendar = Calendar.getInstance()
        noticeCalendar.time = Date(noticeTime)
        val noticeDay: Int = noticeCalendar.get(Calendar.DAY_OF_MONTH)
        // A stored value of 0 (never shown) gives true. Only the day of month is compared, so a
        // time stored on the 5th of any month matches a server date on the 5th.
        return !(noticeTime != 0L && noticeDay == serverDay)
    }
}
