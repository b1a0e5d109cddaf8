/*
 * Runs a wallet top-up screen: it shows the balance, lets the user pick a preset or typed amount
 * and a pay channel, then asks WalletViewModel to create a recharge order. Balance and order
 * results come back as Resource updates through observeResource and are handled by two handlers
 * that toggle the shared loading view. A successful order is shown in a QR-code dialog whose
 * callbacks reload the balance and report an event. Navigation goes through the FragmentHost
 * captured in onAttach, so it does nothing when the host does not implement it.
 */
package com.gartelix.app.wallet

import app.sdk.SdkInitHelper
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.annotations.DisplayName
import com.gartelix.app.common.PayMethodAdapter
import com.gartelix.app.databinding.FragmentWalletCenterBinding
import com.gartelix.app.wallet.adapter.WalletCenterQuickSelectAdapter
import com.gartelix.app.wallet.viewmodel.WalletViewModel
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.component.recyclerview.LinearDividerDecoration
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.data.model.PayItemMethod
import com.gartelix.platform.data.model.WalletCenterQuickSelect
import com.gartelix.platform.data.model.WalletOrder
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.route.launch
import com.gartelix.platform.work.pay.PayTaskCore
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialFade
import com.google.android.material.transition.MaterialSharedAxis
import com.yhjy.app.R
import java.math.RoundingMode
import java.util.Collections
import kotlinx.coroutines.launch
import app.home.PaymentType
import app.home.UserDetail
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.snackbar.ToastUtil
import app.ui2.BundleUtil
import app.ui2.FragmentHost
import app.ui2.JsonUtils
import app.ui2.ThemeUtils
import app.ui2.NumberParser.format
import app.ui2.NumberParser.formatWithGrouping
import app.ui2.TextHelper.getEditText
import app.ui2.TextHelper.isBlank
import app.ui2.TextHelper.isNotBlank
import app.ui2.NumberParser.parseNumber
import app.ui2.setAmountText
import app.ui2.setDebouncedClickListener

/**
 * Also implements PayTaskCore.PayResultCallback, so onPayResult reloads the balance on code 0 and
 * reports the result.
 */
@DisplayName(name = "")
class WalletCenterFragment : BaseFragment<FragmentWalletCenterBinding>(), PayTaskCore.PayResultCallback {

    private var payListener: FragmentHost? = null
    /**
     * Built lazily on first access, which must be on the main thread or it throws; the factory
     * receives this fragment as lifecycle owner through the creation extras.
     */
    private val viewModel: WalletViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(WalletViewModel::class.java, extras)
    }
    /**
     * Both adapters keep the user's selection, which onPayClick reads when the pay button is
     * pressed.
     */
    val payMethodAdapter: PayMethodAdapter = PayMethodAdapter()
    val quickSelectAdapter: WalletCenterQuickSelectAdapter = WalletCenterQuickSelectAdapter()

    override fun initData() {
        // Two sources write balanceText: the cached user LiveData below and the walletInfo success
        // handler. Whichever arrives last is what is shown.
        viewModel.loadWalletInfo()

        viewModel.walletInfo.observeResource(this) { resource -> handleBalanceResult(resource) }
        viewModel.rechargeOrder.observeResource(this) { resource -> handleOrderResult(resource) }

        // A null user is ignored, so the last shown balance stays in place.
        UserDatabase.getInstance().userLiveData.observe(this) { user ->
            if (user == null) return@observe
            val balance = format(
                parseNumber(user.money), 2, true, RoundingMode.DOWN
            )
            binding.balanceText.text = balance
        }

        // 监听钱包刷新通知
        parentFragmentManager.setFragmentResultListener("wallet_refresh", this) { requestKey, _ ->
            when (requestKey) {
                "wallet_refresh" -> viewModel.loadWalletInfo()
            }
        }
    }

    override fun initView() {
        binding.root.setBackgroundColor(Color.WHITE)

        // Placeholder zero balance until one of the observers supplies the real value.
        binding.balanceText.text = formatWithGrouping(0, 2, RoundingMode.DOWN)

        binding.walletCenterRefund.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        ).apply { setTint(Color.WHITE) }
        binding.walletCenterRefund.setDebouncedClickListener { _ ->
            startRecharge()
        }

        // 快捷金额网格
        binding.quickSelectList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.quickSelectList.adapter = quickSelectAdapter
        // The list has six entries; the last one, with amount 0 and type true, is the
        // custom-amount entry that reveals the text field.
        quickSelectAdapter.setDataChanged(buildQuickSelectOptions())
        quickSelectAdapter.setOnItemClickListener { selectItem -> onQuickSelected(selectItem) }

        // 自定义金额输入
        binding.walletRechargeCurrencyEdit.filters = createInputFilters()

        // With no selection the display falls back to 0; toInt drops any fraction of the preset
        // amount.
        val initialSelect = quickSelectAdapter.selectedItem
        val initialValue = format(
            initialSelect?.amount?.toInt() ?: 0, 2, true, RoundingMode.DOWN
        )
        binding.walletCenterAmount.setAmountText(initialValue)

        binding.walletRechargeCurrencyEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val text = (editable ?: "").toString()
                val parsedNumber = parseNumber(text)
                // Any text starting with "0" is wiped, so "0.5" or "05" cannot be entered; only
                // the label updates for accepted text, which is formatted with RoundingMode.DOWN
                // so fractions are cut toward zero.
                if (text.startsWith("0") || parsedNumber.toDouble() < 0.0) {
                    editable?.clear()
                } else {
                    val numberStr = format(
                        parsedNumber, 2, true, RoundingMode.DOWN
                    )
                    binding.walletCenterAmount.setAmountText(numberStr)
                }
            }
        })

        // 支付方式列表
        binding.payMethodList.layoutManager = LinearLayoutManager(requireContext())
        // Divider, rounded background and adapter are set before the methods are submitted, so the
        // list draws styled on first layout.
        binding.payMethodList.addItemDecoration(createDividerDecoration())
        binding.payMethodList.background = createPillBackground()
        binding.payMethodList.adapter = payMethodAdapter
        // WECHAT is the only entry built with -1 and true, true; the other two share the same
        // 0x666666 and false, false arguments.
        payMethodAdapter.submitMethods(
            PayItemMethod(PaymentType.WECHAT, R.drawable.svg_wechat_logo, "微信支付", "", -1, true, true),
            PayItemMethod(PaymentType.QRCODE, R.drawable.svg_qr_code, "扫码支付", "", 0x666666, false, false),
            PayItemMethod(PaymentType.ALIPAY, R.drawable.svg_alipay_logo, "支付宝支付", "", 0x666666, false, false)
        )

        // 去支付按钮
        binding.walletCenterPayNow.setDebouncedClickListener { _ ->
            onPayClick()
        }
    }

    // ── 内部方法 ────────────────────────────────────────────

    private fun startRecharge() {
        val user: UserDetail? = UserDatabase.getInstance().user
        if (user == null) {
            RouteHelper.getInstance().createAuthRouteFromFragment(this).launch()
            return
        }
        if (!user.isIdentityVerified) {
            showMsgAlert {
                setTitle("")
                setContent("未完成实名认证，请先完成实名认证!")
                withNeutralButton("", null)
                withConfirmButton("") { payListener?.navigate(26) }
            }
            return
        }
        if (!user.isSettleVerified) {
            showMsgAlert {
                setTitle("")
                setContent("")
                withNeutralButton("", null)
                withConfirmButton("") { payListener?.navigate(24) }
            }
            return
        }
        payListener?.navigate(25)
    }

    /**
     * A channel code of -1 stops the order with a toast. The amount comes from the text field when
     * nothing is selected or the custom entry (type true) is selected, otherwise from the preset.
     * Zero or negative amounts are rejected before the view model is called.
     */
    private fun onPayClick() {
        val selectedChannel = payMethodAdapter.selectedChannelCode
        if (selectedChannel == -1) {
            ToastUtil.show(this@WalletCenterFragment, "")
            return
        }
        val selectItem = quickSelectAdapter.selectedItem
        val payAmount: Number = if (selectItem == null || selectItem.type) {
            val edit = getEditText(binding.walletRechargeCurrencyEdit)
            parseNumber(edit)
        } else {
            selectItem.amount
        }
        if (payAmount.toDouble() <= 0.0) {
            ToastUtil.show(this@WalletCenterFragment, "")
            return
        }
        viewModel.createRechargeOrder(selectedChannel, payAmount.toString())
    }

    /**
     * LOADING shows the spinner; SUCCEED and FAILED hide it. On success the refund button is
     * visible only when gender equals 1, and the balance is rewritten; FAILED toasts the error
     * message, or an empty string if there is none.
     */
    private fun handleBalanceResult(resource: Resource<UserDetail>) {
        when (resource.status) {
            ResourceStatus.LOADING -> binding.walletCenterLoading.visibility = View.VISIBLE
            ResourceStatus.SUCCEED -> {
                binding.walletCenterLoading.visibility = View.GONE
                val user = resource.data
                if (user != null) {
                    val isAuthUser = (user.gender == 1)
                    binding.walletCenterRefund.visibility = if (isAuthUser) View.VISIBLE else View.GONE
                    val balance = format(
                        parseNumber(user.money), 2, true, RoundingMode.DOWN
                    )
                    binding.balanceText.text = balance
                }
            }
            ResourceStatus.FAILED -> {
                binding.walletCenterLoading.visibility = View.GONE
                val msg = resource.error?.msg ?: ""
                ToastUtil.show(this@WalletCenterFragment, msg)
            }
            else -> {}
        }
    }

    /**
     * A success without a non-blank payUrl only toasts. Because payUrl falls back to "" when order
     * is null, the inner null check passes whenever the dialog path is reached.
     */
    private fun handleOrderResult(resource: Resource<WalletOrder>) {
        when (resource.status) {
            ResourceStatus.LOADING -> binding.walletCenterLoading.visibility = View.VISIBLE
            ResourceStatus.SUCCEED -> {
                val order = resource.data
                val payUrl = order?.payUrl ?: ""
                binding.walletCenterLoading.visibility = View.GONE
                if (!isNotBlank(payUrl)) {
                    ToastUtil.show(this@WalletCenterFragment, "")
                } else {
                    if (order != null) {
                        pollOrderStatus(order)
                    }
                }
            }
            ResourceStatus.FAILED -> {
                binding.walletCenterLoading.visibility = View.GONE
                val msg = resource.error?.msg ?: ""
                ToastUtil.show(this@WalletCenterFragment, msg)
            }
            else -> {}
        }
    }

    /**
     * Runs in lifecycleScope, so the launch is cancelled if the fragment's lifecycle is destroyed
     * before it starts; it only opens the QR dialog.
     */
    private fun pollOrderStatus(order: WalletOrder) {
        lifecycleScope.launch {
            showQrCodePayDialog(order)
        }
    }

    override fun onPayResult(type: PaymentType, code: Int, msg: String, params: String) {
        if (code == 0) {
            viewModel.loadWalletInfo()
        } else {
            ToastUtil.show(this@WalletCenterFragment, msg)
        }
        // Reporting is wrapped so a failure here never affects the balance reload above.
        try {
            val payMethod = if (type.code == 1) "" else ""
            // Drops the first character of the displayed amount text before reporting it.
            val amount = binding.walletCenterAmount.text?.subSequence(1, binding.walletCenterAmount.text?.length ?: 0)?.toString() ?: ""
            val state = if (code == 0) "" else ""
            SdkInitHelper.reportEvent("event_wallet_recharge", mapOf("order" to params, "amount" to amount, "method" to payMethod, "state" to state))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears any typed amount first, so switching back to a preset leaves no stale custom value.
     * Hiding uses a fade; showing slides along the Y axis.
     */
    private fun onQuickSelected(quick: WalletCenterQuickSelect) {
        binding.walletRechargeCurrencyEdit.text?.clear()
        val visibility = if (quick.type) View.VISIBLE else View.GONE
        val transition: Transition = if (visibility != View.VISIBLE)
            MaterialFade() else MaterialSharedAxis(MaterialSharedAxis.Y, false)
        // beginDelayedTransition must run before the visibility change so the change is animated;
        // addTarget limits the animation to inputContainer.
        TransitionManager.beginDelayedTransition(binding.walletContainer, transition)
        transition.addTarget(binding.inputContainer)
        binding.inputContainer.visibility = visibility
        // For the custom entry this shows 0 until the user types.
        val amountStr = format(quick.amount, 2, true, RoundingMode.DOWN)
        binding.walletCenterAmount.setAmountText(amountStr)
    }

    // ── 二维码支付弹窗 ──────────────────────────────────────

    private fun showQrCodePayDialog(order: WalletOrder) {
        // payUrl is read as JSON and its "code_url" field must be non-blank, otherwise only a
        // toast is shown.
        val codeUrl = JsonUtils.getString(order.payUrl, "code_url")
        if (isBlank(codeUrl)) {
            ToastUtil.show(this@WalletCenterFragment, "")
            return
        }
        val dialog = WalletQRCodePayDialog()
        val tag = WalletQRCodePayDialog::class.java.simpleName
        val fragmentManager = childFragmentManager
        val bundle = BundleUtil.build {
            putParcelable("order_detail", order)
        }
        try {
            // A visible dialog with the same tag is removed first, so repeated orders do not stack
            // dialogs; commitAllowingStateLoss avoids an exception if state was already saved.
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isVisible) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            if (bundle != null) {
                dialog.arguments = bundle
            }
            // Show failures are only printed, and the callbacks below are still attached to the
            // dialog instance.
            dialog.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On success the balance is reloaded and an event is reported with the order number,
        // amount and a method chosen by order.method equal to 1; failure only toasts.
        dialog.setCallbacks(
            onSuccess = {
                ToastUtil.show(this@WalletCenterFragment, "")
                viewModel.loadWalletInfo()
                val payMethod = if (order.method == 1) "" else ""
                SdkInitHelper.reportEvent("event_wallet_recharge", mapOf("order" to order.orderNo, "amount" to order.amount, "method" to payMethod))
            },
            onFailure = { ToastUtil.show(this@WalletCenterFragment, "") }
        )
    }

    // ── 构建初始列表 ────────────────────────────────────────

    private fun buildQuickSelectOptions(): List<WalletCenterQuickSelect> {
        // Amounts 50, 100, 200, 500 and 1000 are presets with type false. Only the first one
        // passes true as its third argument.
        val options = mutableListOf<WalletCenterQuickSelect>()
        options.add(WalletCenterQuickSelect(50, false, true))
        options.add(WalletCenterQuickSelect(100, false, false))
        options.add(WalletCenterQuickSelect(200, false, false))
        options.add(WalletCenterQuickSelect(500, false, false))
        options.add(WalletCenterQuickSelect(1000, false, false))
        options.add(WalletCenterQuickSelect(0, true, false))
        // Returned read-only so the adapter cannot change the option list through this reference.
        return Collections.unmodifiableList(options)
    }

    /**
     * Draws one-pixel dividers in the theme's colorButtonNormal, indented by the x84 dimension;
     * mode 3 is passed through as given.
     */
    private fun createDividerDecoration(): LinearDividerDecoration {
        val strokeColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.colorButtonNormal)
        return LinearDividerDecoration.newBuilder(requireContext())
            .setLeftMargin(resources.getDimensionPixelSize(R.dimen.x84))
            .setMode(3)
            .setColor(strokeColor)
            .setSize(1)
            .build()
    }

    /**
     * Rounds every corner by the x20 dimension and tints the shape with the color resolved from
     * windowBackground.
     */
    private fun createPillBackground(): MaterialShapeDrawable {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.x20).toFloat()
        val bgColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground)
        return MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(cornerRadius)
                .build()
        ).apply {
            setTint(bgColor)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_wallet_center

    // ── 金额输入过滤 ────────────────────────────────────────

    private fun createInputFilters(): Array<InputFilter> =
        arrayOf(AmountInputFilter(), InputFilter.LengthFilter(12))

    /**
     * Builds the text that would result from the edit: dest before dstart, plus the source, plus
     * dest from dend. For example, typing "3" at the end of "12" gives "123" and returns "3"
     * unchanged; only an edit that empties the field returns "". Combined with LengthFilter(12),
     * input is capped at 12 characters.
     */
    private class AmountInputFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            val sourceStr = source?.toString() ?: ""
            val destStart = dest?.subSequence(0, dstart)?.toString() ?: ""
            val destEnd = dest?.subSequence(dend, dest.length)?.toString() ?: ""
            val withFilter = StringBuilder().append(destStart).append(sourceStr).append(destEnd).toString()
            if (withFilter.isEmpty()) return ""
            return source ?: ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not FragmentHost leave payListener null, so every navigate call becomes a
        // no-op.
        if (context is FragmentHost) {
            payListener = context
        }
    }
}
