/*
 * Runs a quick-recharge screen: it loads game and platform info for a game id, takes an account
 * and an amount, shows the discount and coupon, computes the amount to pay, submits the order and
 * hands payment to PayTaskCore. initData starts the load and registers observers and listeners on
 * the view model. The text watchers in initView re-query discounts and coupons as the input
 * changes, and those callbacks update discountRate, minAmount and maxAmount before calling
 * refreshPayAmount. submitRecharge checks the input against those fields and opens a pay-method
 * dialog; the submit result comes back through handlePayResult and, for external payment, through
 * onPayResult. initView sets FLAG_SECURE on the window and onDestroyView clears it.
 */
package com.gartelix.app.quick

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import coil.load
import com.gartelix.app.databinding.FragmentNorteRexBinding
import com.gartelix.app.quick.viewmodel.NorteRexViewModel
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.work.pay.PayTaskCore
import com.yhjy.app.R
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.BundleUtil
import app.ui2.FragmentHost
import app.ui2.NumberParser
import app.ui2.TextHelper
import app.ui2.TextHelper.getEditText
import app.ui2.WatermarkHelper
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener
import app.ui2.setAmountText
import app.home.PaymentType
import app.home.NorteRex
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.snackbar.ToastUtil
import logger.LogUtils
import app.annotations.DisplayName
import app.sdk.SdkInitHelper

/**
 * 速充页面
 */
@DisplayName(name = "")
class NorteRexFragment : BaseFragment<FragmentNorteRexBinding>(), PayTaskCore.PayResultCallback {

    /**
     * Built once per fragment on first access, directly through the factory; the first access must
     * be on the main thread or it throws. The extras pass this fragment under the lifecycle-owner
     * key.
     */
    private val viewModel: NorteRexViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(NorteRexViewModel::class.java, extras)
    }
    /**
     * gameType and gameLevel stay 0 until handleGameInfo copies the loaded record's gameId and
     * platformId into them, so coupon queries fired before loading finishes send zeros.
     */
    private var gameType = 0
    private var gameLevel = 0
    private var gameId = 0
    /**
     * Set in handleGameInfo when isWay() is 3; it shows the login-account views and makes
     * submitRecharge send isLoginAccount 2 instead of 1.
     */
    private var loginAccountRequired = false
    /**
     * Set by the discount listener and divided by 10 before use as a price factor, so 9.5 means
     * paying 0.95 of the amount. While it is still 0.0, the computed total is 0.
     */
    private var discountRate = 0.0
    private var tipsTitle = ""
    private var tipsContent = ""
    /**
     * minAmount and maxAmount start at 0, so submitRecharge rejects every positive amount as above
     * maxAmount until the discount listener has run at least once.
     */
    private var minAmount: Long = 0
    private var maxAmount: Long = 0
    private var discountText = ""
    private var host: FragmentHost? = null
    /**
     * Read from the arguments; back press and the completion dialog finish the activity when it is
     * false and call goBack when it is true.
     */
    private var jumpToRecharge = false

    override fun getLayoutResId(): Int = R.layout.fragment_quick_recharge

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentHost) {
            host = context
        }
    }

    override fun initData() {
        // Arguments are read before loadRechargeInfo because the load needs gameId; with no
        // arguments gameId is 0.
        val bundle = arguments ?: Bundle.EMPTY
        gameId = bundle.getInt("extras_platform_game_id", 0)
        jumpToRecharge = bundle.getBoolean("quick_recharge_jump", false)
        viewModel.loadRechargeInfo(gameId)
        viewModel.rechargeInfo.observeResource(this) { handleGameInfo(it) }
        viewModel.submitResult.observeResource(this) { handlePayResult(it) }
        // Runs on each discount lookup that the account and amount watchers start; isWay toggles
        // the discount description rows.
        viewModel.setDiscountListener { isWay, discountData ->
            discountText = discountData?.type ?: ""
            discountRate = NumberParser.parseNumber(discountData?.lowDiscount).toDouble()
            minAmount = NumberParser.parseNumber(discountData?.lowAmount ?: "1").toLong()
            // The upper limit is the largest moneyLong among the discount tiers, for example 1000
            // for tiers of 100, 500 and 1000. It is 1 when the data or the list is null, and also
            // when the list is empty, because maxOfOrNull then returns null.
            maxAmount = discountData
                ?.discounts
                ?.maxOfOrNull { it.moneyLong } ?: 1L
            binding.norteRexDiscount.text = String.format("", discountText, discountRate)
            // The discount label shows only when both type and lowDiscount are non-empty.
            binding.norteRexDiscount.isVisible =
                !TextHelper.isEmpty(discountData?.type) && !TextHelper.isEmpty(discountData?.lowDiscount)
            binding.norteRexDiscountDescribeSpace.isVisible = isWay
            binding.norteRexDiscountDescribeContainer.isVisible = isWay
            binding.norteRexDiscountDescribe.text = discountData?.description ?: ""
            refreshPayAmount()
        }
        // Shows the selected coupon only when one is marked selected and both the account and the
        // amount are filled; otherwise it greys the label and shows how many usable coupons there
        // are.
        viewModel.setCouponListener { couponBody ->
            val couponList = couponBody
                ?.canUsedCoupons ?: emptyList()
            val coupon = couponList.find { it.isSelected }
            val username = getEditText(binding.norteRexGameAccountEdit)
            val amount = getEditText(binding.norteRexAmountEdit)
            if (coupon != null && !TextHelper.isEmpty(username) && !TextHelper.isEmpty(amount)) {
                val colorAccent = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
                binding.norteRexCouponText.text = String.format("", coupon.couponReduction)
                binding.norteRexCouponText.setTextColor(colorAccent)
                // isSelected on this label is the flag that refreshPayAmount and submitRecharge
                // read to decide whether the coupon is deducted.
                binding.norteRexCouponText.isSelected = true
                binding.norteRexCouponSelect.text = ""
            } else {
                val colorHint = ThemeUtils.resolveColor(requireContext(), R.attr.textColorHint)
                binding.norteRexCouponText.setTextColor(colorHint)
                binding.norteRexCouponText.isSelected = false
                binding.norteRexCouponText.text = ""
                binding.norteRexCouponSelect.text = if (couponList.isNotEmpty()) {
                    "${couponList.size}"
                } else {
                    ""
                }
            }
            refreshPayAmount()
        }
        viewModel.setMessageListener { text ->
            showMsgAlert {
                setContent(text)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the activity window does not stay secure once this view is gone.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    override fun initView() {
        // Uses the same exit rule as the completion dialog.
        setOnHandleBackPressed {
            if (!jumpToRecharge) {
                requireActivity().finish()
            } else {
                super.goBack()
            }
        }
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays while this
        // screen is up.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Draws a watermark from the logged-in user's mobile number over the window background
        // colour and installs it as the root background.
        WatermarkHelper.applyWatermark(
            this,
            ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground),
            UserDatabase.getInstance().mobile
        ) { drawable -> binding.root.background = drawable }

        binding.norteRexBottomAmount.setAmountText("0.00")
        // The history-account suggestions from the adapter set in handleGameInfo appear only after
        // two characters are typed.
        binding.norteRexGameAccountEdit.threshold = 2
        binding.norteRexGameAccountEdit.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(st: CharSequence?, start: Int, count: Int, s: Int) {}
                override fun onTextChanged(st: CharSequence?, start: Int, count: Int, s: Int) {}
                // Every account change re-queries the discount and the coupon list. This also
                // fires when handleGameInfo pre-fills the first history account, which starts the
                // first discount lookup.
                override fun afterTextChanged(edit: Editable?) {
                    val account = edit?.toString() ?: ""
                    val amount = getEditText(binding.norteRexAmountEdit)
                    viewModel.getNorteRexDiscount(account, gameId)
                    viewModel.getNorteRexCouponList(account, gameLevel, gameId, gameType, amount)
                }
            })
        }

        // Non-digit characters are stripped from every insert and the length is capped at 12, so
        // pasting 1.5a leaves 15.
        binding.norteRexAmountEdit.filters = createAmountFilters()
        binding.norteRexAmountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(st: CharSequence?, start: Int, count: Int, s: Int) {}
            override fun onTextChanged(st: CharSequence?, start: Int, count: Int, s: Int) {}
            override fun afterTextChanged(edit: Editable?) {
                val amount = edit?.toString() ?: ""
                val value = NumberParser.parseNumber(amount)
                // A leading zero empties the field, so typing 0 or 05 clears it. clear() runs this
                // watcher again on the emptied text.
                if (amount.startsWith("0") || value.toDouble() < 0.0) {
                    edit?.clear()
                    return
                }
                val username = getEditText(binding.norteRexGameAccountEdit)
                viewModel.getNorteRexCouponList(username, gameLevel, gameId, gameType, amount)
                // The amount-based discount is recomputed and the total is refreshed in its
                // callback.
                viewModel.calculateDiscountByAccountAndAmount(username, amount) {
                    refreshPayAmount()
                }
            }
        })

        // Debounced clicks stop repeated taps from opening several dialogs or sending several
        // submissions.
        binding.norteRexLookGameAccount.setDebouncedClickListener {
            NorteRexGameAccountTipsDialog.show(childFragmentManager, tipsTitle, tipsContent)
        }
        binding.norteRexAmountLimit.setDebouncedClickListener { showAmountLimitDialog() }
        binding.norteRexCouponSelect.setDebouncedClickListener { showCouponSelectDialog() }
        binding.norteRexNow.setDebouncedClickListener { submitRecharge() }
    }

    private fun showAmountLimitDialog() {
        // The limit dialog needs an account, since the limits passed to it come from
        // getRechargeLimit for that account.
        val username = getEditText(binding.norteRexGameAccountEdit)
        if (TextHelper.isEmpty(username)) {
            ToastUtil.show(this, "")
            return
        }
        val fragment = NorteRexLimitDialog()
        val tag = NorteRexLimitDialog::class.java.simpleName
        val manager = childFragmentManager
        val bundle = BundleUtil.build {
            putStringArray(tag, viewModel.getRechargeLimit(username))
            putInt("extras_platform_game_id", gameId)
            putString("quick_recharge_account", username)
        }
        // A visible dialog with the same tag is removed before a new one is shown, and any
        // exception during the swap is only printed.
        try {
            val f = manager.findFragmentByTag(tag)
            if (f != null && f.isVisible) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss()
            }
            if (bundle != null) {
                fragment.arguments = bundle
            }
            fragment.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCouponSelectDialog() {
        // Needs both an account and an amount, because the coupon body is built for that pair.
        val account = getEditText(binding.norteRexGameAccountEdit)
        if (TextHelper.isEmpty(account)) {
            ToastUtil.show(this, "")
            return
        }
        val amount = getEditText(binding.norteRexAmountEdit)
        if (TextHelper.isEmpty(amount)) {
            ToastUtil.show(this, "")
            return
        }
        val tag = NorteRexCouponSelectDialog::class.java.simpleName
        val couponSelectBody = viewModel.getCouponBody(account, amount)
        val fragment = NorteRexCouponSelectDialog()
        val manager = childFragmentManager
        val bundle = BundleUtil.build {
            putParcelable("quick_recharge_coupon_body", couponSelectBody)
        }
        try {
            val f = manager.findFragmentByTag(tag)
            if (f != null && f.isVisible) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss()
            }
            if (bundle != null) {
                fragment.arguments = bundle
            }
            fragment.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set after show(), whose transaction commits later, so the listener is in place before
        // any user choice. It forwards the account and amount captured when the dialog opened, not
        // any later edits.
        fragment.setOnCouponSelected { coupon ->
            viewModel.updateCouponSelection(account, amount, coupon)
            LogUtils.debug("$coupon")
        }
    }

    private fun submitRecharge() {
        // The checks run in order: account, amount, then the minimum and maximum. Each failure
        // shows a toast and stops before any dialog opens.
        val account = getEditText(binding.norteRexGameAccountEdit)
        if (TextHelper.isEmpty(account)) {
            ToastUtil.show(this, "")
            return
        }
        val amount = getEditText(binding.norteRexAmountEdit)
        if (TextHelper.isEmpty(amount)) {
            ToastUtil.show(this, "")
            return
        }
        val rechargeAmount = NumberParser.parseNumber(amount).toLong()
        // For example, with minAmount 10 and maxAmount 1000, an amount of 5 gets a toast carrying
        // the minimum and 2000 gets one carrying the maximum.
        if (rechargeAmount <= 0 || rechargeAmount < minAmount) {
            ToastUtil.show(this, "$minAmount")
            return
        }
        if (rechargeAmount > maxAmount) {
            ToastUtil.show(this, "$maxAmount")
            return
        }

        // The coupon is deducted only when the coupon label was marked selected by the coupon
        // listener.
        val couponSelected = binding.norteRexCouponText.isSelected
        val coupon = viewModel.getSelectedCoupon(couponSelected, account, amount)
        val couponAmount = coupon?.couponReduction ?: ""
        val couponPrice = NumberParser.parseNumber(couponAmount).toInt()
        val couponId = coupon?.id ?: 0
        val isLoginAccount = if (loginAccountRequired) 2 else 1
        val password = getEditText(binding.norteRexPasswordEdit)
        val gameServer = getEditText(binding.norteRexGameServerEdit)
        val roleName = getEditText(binding.norteRexRoleNameEdit)
        val notes = getEditText(binding.norteRexNotesEdit)

        // Pay = (amount − coupon) × rate/10. For example, 100 with a 10 coupon and rate 9.5 gives
        // 90 × 0.95 = 85.5. The dialog shows the value cut down to two decimals, while the order
        // sends actualPayAmount unrounded.
        val discount = NumberParser.divide2(discountRate, 10)
        val amountSubtraction = NumberParser.subtract2(rechargeAmount, couponPrice)
        val actualPayAmount = NumberParser.multiply2(amountSubtraction, discount)
        val actPay = NumberParser.scale(actualPayAmount, 2, RoundingMode.DOWN).toDouble()
        // The chosen pay method triggers the view-model submit, and its result arrives through the
        // submitResult observer in handlePayResult.
        NorteRexPayMethodSelectDialog.companion.show(childFragmentManager, actPay.toString())
            .setMethodListener { payMethod ->
                viewModel.submitRecharge(
                    gameId,
                    couponId,
                    actualPayAmount.toString(),
                    rechargeAmount.toString(),
                    payMethod,
                    account,
                    isLoginAccount,
                    password,
                    gameServer,
                    roleName,
                    notes
                )
            }
    }

    private fun createAmountFilters(): Array<InputFilter> {
        // Filters run in order: digits are kept first, then the length cap applies to what
        // remains.
        return arrayOf(
            InputFilter { source, _, _, _, _, _ -> source.filter { it.isDigit() } },
            InputFilter.LengthFilter(12)
        )
    }

    /**
     * 刷新支付金额
     */
    private fun refreshPayAmount() {
        // Uses the same formula as submitRecharge but with the amount parsed to Int. A
        // non-positive amount gives 0, and the result is grouped and cut down to two decimals for
        // the bottom bar.
        val amount = getEditText(binding.norteRexAmountEdit)
        val amountNumber = NumberParser.parseNumber(amount).toInt()
        val username = getEditText(binding.norteRexGameAccountEdit)
        val coupon = viewModel.getSelectedCoupon(
            binding.norteRexCouponText.isSelected,
            username,
            amount
        )
        val couponAmount = coupon?.couponReduction ?: ""
        val couponPrice = NumberParser.parseNumber(couponAmount).toInt()
        val discount = NumberParser.divide2(discountRate, 10)
        // Only a positive amount has the coupon subtracted; otherwise the base stays 0 whatever
        // the coupon.
        val payAmount: Number = if (amountNumber > 0) NumberParser.subtract2(amountNumber, couponPrice) else 0
        val actAmount = NumberParser.multiply2(payAmount, discount)
        val actPayAmount = NumberParser.formatWithGrouping(actAmount, 2, RoundingMode.DOWN)
        binding.norteRexBottomAmount.setAmountText(actPayAmount)
    }

    private fun handleGameInfo(resource: Resource<NorteRex>) {
        // LOADING shows the spinner; SUCCEED and FAILED both hide it before acting; other statuses
        // do nothing.
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.norteRexLoading.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCEED -> {
                binding.norteRexLoading.visibility = View.GONE
                val recharge = resource.data
                recharge?.run {
                    // gameType takes the record's gameId and gameLevel its platformId; both are
                    // later passed to the coupon query.
                    gameType = gameId
                    gameLevel = platformId

                    // 账号下拉提示列表
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.item_quick_recharge_history_account,
                        orderAccountList
                    )
                    binding.norteRexGameAccountEdit.setAdapter(adapter)
                    // Setting the first history account fires the account watcher, which starts
                    // the discount and coupon lookups for it.
                    binding.norteRexGameAccountEdit.setText(orderAccountList.firstOrNull() ?: "")

                    tipsContent = rechargeMessage
                    // 游戏图标
                    binding.norteRexGameLogo.load(gameAvatar) {
                        placeholder(R.drawable.icon_game_placeholder)
                        error(R.drawable.icon_game_placeholder)
                        fallback(R.drawable.icon_game_placeholder)
                    }
                    // 游戏名称
                    binding.norteRexGameName.text = gameName
                    // 平台图标
                    binding.norteRexPlatformLogo.load(platformAvatar) {
                        placeholder(R.drawable.icon_game_placeholder)
                        error(R.drawable.icon_game_placeholder)
                        fallback(R.drawable.icon_game_placeholder)
                    }
                    tipsTitle = platformAccount
                    // 平台名称
                    binding.norteRexPlatformName.text = platformName
                    // 底部充值描述
                    binding.norteRexNotes.text = createRechargeNotes(this)
                    // 是否需要输入登录密码
                    loginAccountRequired = isWay() == 3
                    binding.norteRexLoginAccountTips.isVisible = loginAccountRequired
                    binding.norteRexLoginAccount.isVisible = loginAccountRequired
                    binding.norteRexNotesSpace.isVisible = loginAccountRequired
                    binding.norteRexNotesContainer.isVisible = loginAccountRequired

                    // Each successful load opens the account tips dialog and then the recharge
                    // tips dialog.
                    NorteRexGameAccountTipsDialog.show(
                        childFragmentManager,
                        tipsTitle,
                        tipsContent
                    )
                    showRechargeTipsDialog()
                }
            }
            ResourceStatus.FAILED -> {
                binding.norteRexLoading.visibility = View.GONE
                val msg = resource.error?.msg ?: ""
                ToastUtil.show(this, msg)
            }
            else -> {}
        }
    }

    private fun handlePayResult(resource: Resource<Pair<Int, String>>) {
        // The result pair holds the pay type first and the payment payload second.
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.norteRexLoading.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCEED -> {
                binding.norteRexLoading.visibility = View.GONE
                val payType = resource.data?.first ?: 0
                // A wallet payment needs no external step, so the completion dialog opens
                // directly.
                if (payType == PaymentType.WALLET.code) {
                    showRechargeCompletedDialog()
                    return
                }
                val payResult = resource.data?.second ?: ""
                // A non-wallet result with no payload cannot start a payment, so a toast is shown
                // instead.
                if (TextHelper.isEmpty(payResult)) {
                    ToastUtil.show(this, "")
                    return
                }
                lifecycleScope.launch {
                    // Runs in lifecycleScope, with this fragment as the callback, so the outcome
                    // arrives in onPayResult.
                    PayTaskCore.pay(requireActivity(), payType, payResult, this@NorteRexFragment)
                }
            }
            ResourceStatus.FAILED -> {
                binding.norteRexLoading.visibility = View.GONE
                val msg = resource.error?.msg ?: ""
                ToastUtil.show(this, msg)
            }
            else -> {}
        }
    }

    override fun onPayResult(type: PaymentType, code: Int, message: String, orderId: String) {
        // Code 0 counts as success; any other code shows the message. The event is reported in
        // both cases.
        LogUtils.debug("充值支付方式：${type.name}\tcode:$code$message")
        if (code == 0) {
            // 支付成功展示弹窗
            showRechargeCompletedDialog()
        } else {
            ToastUtil.show(this, message)
        }
        // 上报充值事件
        try {
            // The pay type code picks the method label: 1, 2, or anything else.
            val payType = when (type.code) {
                1 -> ""
                2 -> ""
                else -> ""
            }
            // The first character of the shown total is dropped to get the amount. An empty text
            // makes subSequence(1, 0) throw, the catch absorbs it and no event is sent.
            val amount = if (binding.norteRexBottomAmount.text != null) {
                val amountText = binding.norteRexBottomAmount.text
                amountText.subSequence(1, amountText.length).toString()
            } else ""
            val payState = if (code == 0) "" else ""
            SdkInitHelper.reportEvent(
                "event_game_recharge",
                mapOf("order" to orderId, "amount" to amount, "method" to payType, "state" to payState)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 生成底部充值提示
     */
    private fun createRechargeNotes(recharge: NorteRex): StringBuilder {
        // Builds the numbered notes from the platform name, platform account and ticket fields.
        // The second note depends on isWay(): one form for 2 or 3 and another for everything else.
        val notes = StringBuilder()
        notes.append("${recharge.platformName}\u5e73\u53f0\u6e38\u620f\uff0c\u8bf7\u4f7f\u7528${recharge.platformName}${recharge.platformAccount}")
        if (recharge.isWay() == 2 || recharge.isWay() == 3) {
            // Within the isWay() 2-or-3 branch, 2 and 3 choose different mode text.
            val mode = if (recharge.isWay() == 2) {
                ""
            } else {
                ""
            }
            notes.append("2\u3001\u672c\u6e38\u620f\u5145\u503c\u65b9\u5f0f\u4e3a${mode}\u5145\u503c\uff0c30\u5206\u949f\u5185\u81ea\u52a8\u5230\u8d26\uff0c\u5982\u672a\u5230\u8d26\u8bf7\u8054\u7cfb\u5ba2\u670d\u3002\n")
        } else {
            notes.append("2\u3001\u672c\u6e38\u620f\u5145\u503c\u65b9\u5f0f\u4e3a\u81ea\u52a8\u5145\u503c\uff0c10\u5206\u949f\u5185\u81ea\u52a8\u5230\u8d26\uff0c\u5982\u672a\u5230\u8d26\u8bf7\u8054\u7cfb\u5ba2\u670d\u3002\n")
        }
        notes.append("${recharge.platformName}${recharge.ticket}\uff0c\u6709\u6548\u671f\u4e3a\u6c38\u4e45\u6709\u6548\u3002\n")
        notes.append(
            "${recharge.ticket}${recharge.ticketControl}${recharge.ticketMore}\u53e0\u52a0\uff0c\u4f7f\u7528\u5145\u503c\u6210\u529f\u540e\uff0c\u5982\u65e0\u552e\u540e\u539f\u56e0\u4e0d\u652f\u6301\u9000\u6362\u3002\n"
        )
        notes.append("5\u3001\u5982\u679c\u9047\u5230\u6298\u6263\uff0c\u4ea4\u6613\u7b49\u95ee\u9898\u53ef\u53ca\u65f6\u8054\u7cfb\u5ba2\u670d\u89e3\u51b3\u3002")
        return notes
    }

    private fun showRechargeCompletedDialog() {
        // The tag comes from the dialog's class name, so a visible completion dialog is replaced
        // rather than stacked.
        val fragment = NorteRexCompletedDialog()
        val manager = childFragmentManager
        val tag = fragment.javaClass.simpleName
        try {
            val f = manager.findFragmentByTag(tag)
            if (f != null && f.isVisible) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss()
            }
            fragment.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Closing the completion dialog leaves the screen in the same way as back press.
        fragment.setOnCompleted {
            if (!jumpToRecharge) {
                requireActivity().finish()
            } else {
                super.goBack()
            }
        }
    }

    private fun showRechargeTipsDialog() {
        // The dialog is shown on the main dispatcher after a hop through IO. Because it runs in
        // lifecycleScope, it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) { NorteRexTipsDialog.companion.show(childFragmentManager) }
            }
        }
    }
}
