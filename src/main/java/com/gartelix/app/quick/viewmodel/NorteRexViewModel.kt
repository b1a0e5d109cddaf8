/*
 * Drives a recharge screen: it loads discount tiers and coupons per game account, caches them, and
 * reports results through three settable listener callbacks. Recharge info and order submission go
 * straight to the repository, which writes into two ResultLiveData fields. Discounts are fetched
 * per account, sorted by amount, turned into description and limit text, and cached under the
 * account. Coupons are fetched per account and amount, cached under the key "account.amount", and
 * have their best coupon marked as selected. Later lookups, such as tier matching, selection
 * queries and selection updates, read only from these caches, so the load calls must complete
 * first.
 */
package com.gartelix.app.quick.viewmodel

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import api.RechargeApi
import com.gartelix.component.arch.BaseViewModel
import com.gartelix.component.network.request.ResultLiveData
import com.gartelix.platform.data.model.NorteRexCoupon
import com.gartelix.platform.data.model.NorteRexCouponBody
import com.gartelix.platform.data.model.NorteRexDiscount
import com.gartelix.platform.data.model.NorteRexDiscountBuilder
import app.home.NorteRex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import net.ellazo.ApiClient
import app.coupon.NorteRexRepository
import app.request.ResourceStatus
import app.ui2.NumberParser
import app.ui2.TextHelper

class NorteRexViewModel(lifecycleOwner: LifecycleOwner) :
    BaseViewModel(lifecycleOwner) {
    /**
     * Filled by loadRechargeInfo through the repository's result callback.
     */
    val rechargeInfo: ResultLiveData<NorteRex> = ResultLiveData()

    /**
     * Each listener holds one callback at a time, and setting a new one replaces the old one. A
     * null callback means events are silently dropped.
     */
    private var messageCallback: ((String) -> Unit)? = null
    private var discountCallback: ((Boolean, NorteRexDiscountBuilder?) -> Unit)? = null
    private var couponCallback: ((NorteRexCouponBody?) -> Unit)? = null

    /**
     * One repository instance is built at construction from the shared ApiClient service, and
     * every request in this class goes through it.
     */
    private val repository: NorteRexRepository =
        NorteRexRepository(ApiClient.instance.createService(RechargeApi::class.java))

    // 优惠券信息缓存
    private val couponBodyCache: MutableMap<String, NorteRexCouponBody> = mutableMapOf()
    /**
     * Keyed by the account alone, and shared by getRechargeLimit, findDiscount and the cache-hit
     * path of getNorteRexDiscount. No code in this class removes entries, so a cached account is
     * never fetched again while this view model lives.
     */
    private val discountCache: MutableMap<String, NorteRexDiscountBuilder> = mutableMapOf()
    /**
     * Filled by submitRecharge with the repository's result pair.
     */
    val submitResult: ResultLiveData<Pair<Int, String>> = ResultLiveData()

    /**
     * Marks the coupon with the largest parsed reduction by setting its selected flag in place,
     * and returns the same list. When several coupons tie, maxByOrNull keeps the first one, so for
     * reductions 5, 10, 10 the first 10 is marked. Flags already set on other coupons are not
     * cleared.
     */
    suspend fun selectBestCoupon(coupons: List<NorteRexCoupon>): List<NorteRexCoupon> {
        val bestCoupon =
            coupons.maxByOrNull { coupon -> NumberParser.parseNumber(coupon.couponReduction).toInt() }
        if (bestCoupon != null) {
            val selectedCoupon = coupons.firstOrNull { it.id == bestCoupon.id }
            selectedCoupon?.selected = true
        } else {
            // 如果没有找不到最优的，就直接选取第一个
            coupons.firstOrNull()?.selected = true
        }

        return coupons
    }

    fun submitRecharge(
        channelId: Int,
        productId: Int,
        realPayPrice: String,
        payPrice: String,
        paymentType: Int,
        account: String,
        couponId: Int,
        accountPassword: String,
        accountServerName: String,
        accountRoleName: String,
        userMessage: String
    ) {
        // The submit result is routed into submitResult and is not delivered through any of the
        // listener callbacks.
        repository.submitRecharge(
            lifecycleOwner,
            channelId,
            productId,
            realPayPrice,
            payPrice,
            paymentType,
            account,
            couponId,
            accountPassword,
            accountServerName,
            accountRoleName,
            userMessage,
            submitResult::setResult
        )
    }

    /**
     *  获取优惠券信息
     */
    fun getCouponBody(account: String, amount: String): NorteRexCouponBody {
        // Both branches return the cached body or a new empty one. The API check is there only
        // because Map.getDefault-style getOrDefault needs API level 24 (N) or higher.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            couponBodyCache.getOrDefault("$account.$amount", NorteRexCouponBody())
        } else {
            couponBodyCache["$account.$amount"] ?: NorteRexCouponBody()
        }
    }

    fun getRechargeLimit(account: String): Array<String> {
        // Gives an empty array when the account has no cached discount yet.
        return discountCache[account]?.rechargeLimit?.toTypedArray() ?: arrayOf()
    }

    // 按充值金额匹配所在的折扣档位
    private suspend fun findDiscount(
        account: String,
        orderAmount: String
    ): NorteRexDiscount.Discount? {
        // Truncated to a whole number before comparing with each tier's moneyLong.
        val realOrderAmount = NumberParser.parseNumber(orderAmount).toLong()
        val discounts = discountCache[account]?.discounts ?: listOf()

        // Relies on discounts being sorted by money ascending, as getNorteRexDiscount stores
        // them. An amount at or below the lowest tier takes that tier, and one at or above the
        // highest takes the top tier. An empty list yields null.
        if (realOrderAmount <= (discounts.firstOrNull()?.moneyLong ?: 0L)) {
            return discounts.firstOrNull()
        } else if (realOrderAmount >= (discounts.lastOrNull()?.moneyLong ?: 0L)) {
            return discounts.lastOrNull()
        } else {
            // With tiers 100, 500 and 1000, an amount of 300 falls between the first pair and
            // returns the 500 tier, and 600 returns the 1000 tier. Each tier covers amounts from
            // the previous tier's money plus one up to its own money.
            discounts.zipWithNext().forEach {
                val lowerBound: Long = it.first.moneyLong
                val upperBound: Long = it.second.moneyLong
                if (realOrderAmount <= lowerBound) {
                    return it.first
                } else if (realOrderAmount <= upperBound && realOrderAmount >= lowerBound + 1) {
                    return it.second
                }
            }
        }

        return discounts.firstOrNull()
    }

    /**
     * 加载优惠券
     */
    @Synchronized
    fun getNorteRexCouponList(
        account: String,
        channelId: Int,
        productId: Int,
        rechargeType: Int,
        price: String
    ) {
        // A blank account or price sends null to the coupon listener so the screen clears any
        // applied coupon, and no request is made.
        if (TextHelper.isBlank(account)) {
            LogUtils.error("游戏账号为空，不请求优惠券，并清除已使用的优惠券!")
            couponCallback?.invoke(null)
            return
        }

        if (TextHelper.isBlank(price)) {
            LogUtils.error("充值金额为空，不请求优惠券，并清除已使用的优惠券!")
            couponCallback?.invoke(null)
            return
        }

        // A cache hit replays the stored body, including any selection changed through
        // updateCouponSelection, without a network call.
        if (couponBodyCache.containsKey("$account.$price")) {
            LogUtils.error("输入的游戏账号和金额与之前记录的一致，不做请求操作!")
            couponCallback?.invoke(couponBodyCache.getValue("$account.$price"))
            return
        }

        repository.loadCouponBody(
            lifecycleOwner,
            account,
            channelId,
            productId,
            rechargeType,
            price
        ) { body ->
            if (body.status === ResourceStatus.SUCCEED) {
                // The best coupon is picked on the IO dispatcher. The body is then built, cached
                // and delivered on Main, so the listener always runs on the main thread.
                viewModelScope.launch {
                    val canUsedCouponList = body.data?.canUsedCoupons ?: listOf()
                    val unavailableCouponList = body.data?.unavailableCoupons ?: listOf()

                    withContext(Dispatchers.IO) {
                        val couponList = async {
                            selectBestCoupon(canUsedCouponList)
                        }

                        withContext(Dispatchers.Main) {
                            val couponBody =
                                NorteRexCouponBody(couponList.await(), unavailableCouponList)
                            couponBodyCache["$account.$price"] = couponBody
                            couponCallback?.invoke(couponBody)
                        }
                    }
                }
            } else if (body.status === ResourceStatus.FAILED) {
                // Failures are not cached, so the next call with the same key requests again.
                // Statuses other than SUCCEED and FAILED are ignored.
                LogUtils.debug("获取优惠券失败：${body.error?.msg}")
                couponCallback?.invoke(null)

                // Only error code 202 reaches the message listener, using the server message or a
                // fixed fallback text.
                if (body.error != null && body.error?.code == 202) {
                    messageCallback?.invoke(body.error?.msg ?: "账号不可用")
                }
            }
        }
    }

    /**
     * 加载折扣信息
     */
    @Synchronized
    fun getNorteRexDiscount(account: String, channelId: Int) {
        // Follows the same guard-then-cache pattern as the coupon loader. The @Synchronized lock
        // covers only these checks and the request start; the cache write happens later inside the
        // coroutine.
        if (TextHelper.isBlank(account)) {
            LogUtils.error("游戏账号为空，不请求折扣，并清除已获取的折扣!")
            discountCallback?.invoke(false, null)
            return
        }

        if (discountCache.containsKey(account)) {
            LogUtils.error("输入的游戏账号与之前记录的一致，不做请求操作!")
            val builder = discountCache[account]
            val discountCount = builder?.discounts?.size ?: 0
            // The Boolean is true only when there are at least two tiers.
            discountCallback?.invoke(discountCount > 1, builder)
            return
        }

        repository.loadDiscount(
            lifecycleOwner,
            account,
            channelId
        ) { body ->
            if (body.status === ResourceStatus.SUCCEED) {
                val result = body.data
                // Sorting ascending by moneyLong is what findDiscount's range matching depends on,
                // and it also makes lowDiscount the lowest tier's discount.
                val discounts = result?.discounts?.sortedBy { it.moneyLong } ?: listOf()

                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val type = result?.discountName ?: ""
                        val lowAmount = result?.lowAmount ?: ""
                        val lowDiscount = discounts.firstOrNull()?.discount ?: ""
                        // The limit text and the description are built concurrently on IO, then
                        // both are awaited on Main before the builder is cached.
                        val rechargeLimit = async {
                            buildRechargeLimit(type, lowAmount, discounts)
                        }
                        val description = async {
                            buildDescription(type, discounts)
                        }

                        withContext(Dispatchers.Main) {
                            val builder = NorteRexDiscountBuilder(
                                type,
                                lowAmount,
                                lowDiscount,
                                description.await(),
                                rechargeLimit.await(),
                                discounts
                            )
                            discountCache[account] = builder
                            discountCallback?.invoke(discounts.size > 1, builder)
                        }
                    }
                }
            } else if (body.status === ResourceStatus.FAILED) {
                LogUtils.debug("获取折扣失败：${body.error?.msg}")
                discountCallback?.invoke(false, null)

                if (body.error != null && body.error?.code == 202) {
                    messageCallback?.invoke(body.error?.msg ?: "账号不可用")
                }
            }
        }
    }

    private suspend fun buildDescription(
        discountName: String,
        discounts: List<NorteRexDiscount.Discount>,
    ): StringBuilder {
        // For tiers (100, 9.5) and (500, 9), this produces the name followed by "100元及以下,享受9.5折",
        // a newline, then the name followed by "101元-500元享受9折". There is no trailing newline.
        val sb = StringBuilder()
        discounts.forEachIndexed { index, discount ->
            sb.append(discountName)
            if (index == 0) {
                sb.append(discount.money)
                sb.append("元及以下,享受")
                sb.append(discount.discount)
                sb.append("折")
                if (discounts.size > 1) {
                    sb.append("\n")
                }
            } else if (index < discounts.size) {
                // The lower bound shown for a tier is the previous tier's parsed money plus one,
                // matching findDiscount's ranges.
                val previousAmount = NumberParser.parseNumber(discounts[index - 1].money).toInt() + 1
                val currentAmount = discounts[index].money
                sb.append(previousAmount)
                sb.append("元-")
                sb.append(currentAmount)
                sb.append("元享受")
                sb.append(discount.discount)
                sb.append("折")
                if (index < discounts.size - 1) {
                    sb.append("\n")
                }
            }
        }
        return sb
    }

    private suspend fun buildRechargeLimit(
        discountName: String,
        lowAmount: String,
        discounts: List<NorteRexDiscount.Discount>
    ): List<String> {
        val limits = ArrayList<String>()
        // This is the highest tier's money. When there are no tiers it is blank, so the first line
        // ends right after the starting amount.
        val topAmount =
            discounts.maxByOrNull { discount -> discount.moneyLong }?.money ?: ""
        limits.add(
            "1、${discountName}起充金额为${lowAmount}元${
                if (TextHelper.isNotBlank(topAmount)) "，最高金额为${topAmount}元。" else "。"
            }"
        )
        // The second and third lines are fixed text, giving three lines in all.
        limits.add("2、充值金额必须为整数。")
        limits.add("3、充值中有任何问题或困难请咨询客服。")
        return limits
    }

    /**
     *  优惠券是否选中的逻辑
     */
    fun getSelectedCoupon(
        canSelected: Boolean,
        account: String,
        amount: String
    ): NorteRexCoupon? {
        // Returns null when selection is disallowed, when nothing is cached for the key, or when
        // no coupon is flagged.
        if (!canSelected) {
            return null
        }

        val coupons = couponBodyCache["$account.$amount"]
        val canUsedCoupons = coupons?.canUsedCoupons ?: listOf()
        val selectedCoupon = canUsedCoupons.firstOrNull { it.selected }

        return selectedCoupon
    }

    fun updateCouponSelection(account: String, amount: String, body: NorteRexCoupon?) {
        val coupons = couponBodyCache["$account.$amount"]
        // The list is copied, but the coupon objects are shared with the cached body, so the flags
        // change on the cached instances themselves.
        val canUsedCoupons = coupons?.canUsedCoupons?.toMutableList() ?: mutableListOf()
        val isSelected = body?.selected ?: false
        canUsedCoupons.forEach {
            // Every coupon except the one matching body's id is unselected, and the match takes
            // body's own flag. Passing null clears all selections.
            if (body == null || it.id != body.id) {
                it.selected = false
            } else {
                it.selected = isSelected
            }
        }
        val unavailableCoupons = coupons?.unavailableCoupons ?: listOf()

        val couponBody = NorteRexCouponBody(canUsedCoupons, unavailableCoupons)
        // The rebuilt body replaces the cache entry and is pushed to the coupon listener right
        // away.
        couponBodyCache["$account.$amount"] = couponBody
        couponCallback?.invoke(couponBody)
    }

    fun calculateDiscountByAccountAndAmount(
        account: String,
        amount: String,
        onResult: (NorteRexDiscount.Discount?) -> Unit
    ) {
        // Reads the discount cache, so it returns null until getNorteRexDiscount has stored tiers
        // for the account. The result is delivered on Main.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val maxDiscount = async {
                    findDiscount(
                        account,
                        amount
                    )
                }

                withContext(Dispatchers.Main) { onResult(maxDiscount.await()) }
            }
        }
    }

    fun loadRechargeInfo(productId: Int) {
        // The repository writes the product's recharge info into rechargeInfo.
        repository.loadRechargeInfo(lifecycleOwner, productId, rechargeInfo::setResult)
    }

    fun setMessageListener(callback: ((String) -> Unit)?) {
        messageCallback = callback
    }

    fun setCouponListener(callback: (NorteRexCouponBody?) -> Unit) {
        couponCallback = callback
    }

    fun setDiscountListener(callback: (Boolean, NorteRexDiscountBuilder?) -> Unit) {
        discountCallback = callback
    }
}
