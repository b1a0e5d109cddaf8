/*
 * Shows a non-cancelable dialog with a payment QR code for a wallet order, polls the payment
 * status, and counts down until the code expires. initData reads the order from the arguments,
 * parses code_url out of its payUrl JSON, and renders the QR drawable off the main thread. It then
 * starts the countdown and the status queries. A single main-looper Handler drives both: its query
 * message calls viewModel.payOrder, whose results reach handleQueryResult, and its countdown
 * message runs countdownTick. After expiry, the reset button requests a new recharge order, and
 * handleOrderState restarts the QR code, countdown and polling. Pressing cancel sets
 * paymentStarted, so the next query result closes the dialog instead of scheduling another poll.
 */
package com.gartelix.app.wallet

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import net.ellazo.ResultBody
import com.gartelix.app.databinding.DialogWalletQrcodePayBinding
import com.gartelix.app.wallet.viewmodel.WalletViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseDialogFragment
import com.gartelix.platform.data.model.WalletOrder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.module.qrcode.QrData
import com.module.qrcode.vector.QrCodeDrawable
import com.module.qrcode.vector.createQrVectorOptions
import com.module.qrcode.vector.style.QrVectorBallShape
import com.module.qrcode.vector.style.QrVectorColor
import com.module.qrcode.vector.style.QrVectorFrameShape
import com.module.qrcode.vector.style.QrVectorPixelShape
import com.yhjy.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.debug
import logger.error
import android.os.Handler
import app.request.Resource
import app.request.ResourceObserver
import app.request.ResourceStatus
import app.timer.CountdownTimer
import app.snackbar.ToastUtil
import app.ui2.JsonUtils
import app.ui2.TextHelper
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The arguments must carry a WalletOrder under "order_detail". If the code_url read from its
 * payUrl is blank, the dialog shows a toast and dismisses itself.
 */
class WalletQRCodePayDialog : BaseDialogFragment<DialogWalletQrcodePayBinding>() {

    /**
     * When a reset succeeds, this is replaced by the new order, and onResetClick reads its method
     * and amount.
     */
    private var order: WalletOrder? = null
    /**
     * Invoked after a query reports success, just before the dialog dismisses.
     */
    private var onSuccess: (() -> Unit)? = null
    /**
     * Invoked only when a query fails after the user pressed cancel.
     */
    private var onFailure: (() -> Unit)? = null
    /**
     * Built on first access with this fragment as the lifecycle owner. The first touch must happen
     * on the main thread, or it throws. Handler callbacks run on the main looper, so they meet
     * that rule.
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
     * Holds the order number sent with every payOrder query. It is updated when a new order is
     * created successfully.
     */
    private var orderNo: String = ""
    /**
     * A no-op until startCountdown assigns the real tick closure.
     */
    private var countdownTick: () -> Unit = {}
    /**
     * Both message kinds arrive here on the main thread. Returning true marks each message as
     * handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) { MESSAGE_ID_QUERY -> viewModel.payOrder(orderNo); MESSAGE_ID_COUNTDOWN -> countdownTick() }
        true
    }
    /**
     * Starts at 180000 ms and loses 1000 ms per tick. handleOrderState resets it to the same
     * value.
     */
    private var countdownMillis = 3 * 60 * 1000L

    companion object {
        private const val MESSAGE_ID_QUERY = 1000
        private const val MESSAGE_ID_COUNTDOWN = 1001
        private const val QUERY_INTERVAL = 3 * 1000L
        private const val COUNTDOWN_INTERVAL = 1000L
    }

    /**
     * Returns this so the call can be chained. Passing null clears a callback.
     */
    fun setCallbacks(
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ): WalletQRCodePayDialog {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        return this
    }

    override fun initData() {
        // Back and outside taps do not close the dialog. It closes only on success, on failure
        // after cancel, or on a bad code_url.
        setCancelable(false)

        val bundle = arguments ?: Bundle.EMPTY
        // From API 33 the typed getParcelable is used. Older versions read an untyped Parcelable
        // and safe-cast it, so a value of the wrong type becomes null.
        order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("order_detail", WalletOrder::class.java)
        } else {
            bundle.getParcelable<Parcelable>("order_detail") as? WalletOrder
        }

        //获取二维码URL
        val codeUrl = JsonUtils.getString(order?.payUrl, "code_url")
        // Returning here happens before startCountdown, so no handler messages are queued.
        if(TextHelper.isBlank(codeUrl)) {
            ToastUtil.show(this@WalletQRCodePayDialog, "支付失败!")
            dismissAllowingStateLoss()
            return
        }

        orderNo = order?.orderNo ?: ""

        //更新二维码
        setPayQrCode(codeUrl)

        //开始倒计时
        startCountdown()

        //观察二维码生成结果
        ResourceObserver.observe(viewModel.rechargeOrder, this) { handleOrderState(it) }
        //观察 订单查询 结果
        ResourceObserver.observe(viewModel.orderPayResult, this) { handleQueryResult(it) }
    }

    override fun initView() {
        val appearance = ShapeAppearanceModel.builder()
            .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.x15).toFloat())
            .build()
        binding.root.background = MaterialShapeDrawable(appearance).apply {
            setTint(Color.WHITE)
        }

        // Cancel does not dismiss directly; it triggers one last status query.
        binding.cancelButton.setOnClickListener(::onCancelClick)

        binding.payMethodResetQrcode.apply {
            background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()).apply {
                    setTint(ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent))
                }
            // Debounced so repeated taps do not create several new orders.
            setDebouncedClickListener { onResetClick(it) }
        }
    }

    override fun onDestroyView() {
        handler.removeMessages(MESSAGE_ID_QUERY)
        handler.removeMessages(MESSAGE_ID_COUNTDOWN)
        // Passing null also drops the runnable posted in startCountdown, so no tick or query
        // touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    //创建二维码
    private suspend fun createQrDrawable(content: String) : Drawable = suspendCoroutine { continuation ->
        val data = QrData.Text(content)
        // The dark modules use the theme's textColorPrimary.
        val colorAccent = ThemeUtils.resolveColor(requireContext(), R.attr.textColorPrimary)
        val options = createQrVectorOptions {
            colors {
                dark = QrVectorColor.Solid(colorAccent)
            }

            shapes {
                darkPixel = QrVectorPixelShape.Circle(0.9f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }

        // Drawable can be easily used in ImageView, Views background etc.
        continuation.resume(QrCodeDrawable(data, options))
    }

    /**
     * 刷新并显示 二维码内容
     */
    private fun setPayQrCode(content: String) {
        // The drawable is created on Default and set on Main. lifecycleScope cancels the work if
        // the lifecycle ends first.
        lifecycleScope.launch(Dispatchers.Default) {
            //创建二维码
            val result = async {
                createQrDrawable(content)
            }
            //刷新显示二维码
            withContext(Dispatchers.Main){
                binding.qrcodeImage.setImageDrawable(result.await())
            }
        }
    }

    //开始倒计时
    private fun startCountdown() {
        //开始 定时 查询支付结果
        handler.sendEmptyMessageDelayed(MESSAGE_ID_QUERY, QUERY_INTERVAL)
        // Posting defers this first query until after initData returns, when both observers are
        // attached. The delayed message adds a second query 3 s later.
        handler.post {
            viewModel.payOrder(orderNo)
        }

        val colorAccent = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        // The first tick runs right away and decrements before formatting, so the first value
        // shown is 179000 ms: minute 2, second 59.
        handler.sendEmptyMessage(MESSAGE_ID_COUNTDOWN)
        countdownTick = {
            countdownMillis -= COUNTDOWN_INTERVAL
            if (countdownMillis == 0L) {//倒计时结束
                binding.payMethodQrcodeExpire.isVisible = true
                binding.payMethodResetQrcode.isVisible = true
                handler.removeMessages(MESSAGE_ID_QUERY)
                handler.removeMessages(MESSAGE_ID_COUNTDOWN)
                binding.countdownText.text = "二维码已失效，请重新生成!"
            }
            else {
                //每间隔一秒后再次 更新倒计时
                handler.sendEmptyMessageDelayed(MESSAGE_ID_COUNTDOWN, COUNTDOWN_INTERVAL)

                //计算分钟和秒
                val minute = (countdownMillis % (60 * 60 * 1000) / (60 * 1000)).toInt()
                val second = (countdownMillis % (60 * 1000) / 1000).toInt()

                val minuteStr = CountdownTimer.formatNum(minute)
                val secondStr = CountdownTimer.formatNum(second)

                val countdownStrPart = String.format("%s分%s秒", minuteStr, secondStr)
                var tips = String.format("二维码%s后失效", countdownStrPart)

                // Only the minute-and-second part of the tip is drawn in colorAccent.
                binding.countdownText.text = TextHelper.highlightMatches(
                    tips, colorAccent,
                    countdownStrPart
                )
            }
        }
    }

    /**
     * 订单生成结果
     */
    private fun handleOrderState(state: Resource<WalletOrder>) {
        when (state.status) {
            ResourceStatus.LOADING ->
                binding.payMethodLoading.isVisible = true
            ResourceStatus.SUCCEED -> {
                order = state.data
                // This checks the raw payUrl and only then parses code_url out of it.
                val codeUrl = order?.payUrl ?: ""
                binding.payMethodLoading.isVisible = false
                if (TextHelper.isNotBlank(codeUrl)) {
                    orderNo = order?.orderNo ?: ""
                    //更新二维码
                    setPayQrCode(JsonUtils.getString(codeUrl, "code_url"))
                    //刷新倒计时
                    countdownMillis = 3 * 60 * 1000L
                    handler.sendEmptyMessage(MESSAGE_ID_COUNTDOWN)
                    //开始 定时 查询支付结果
                    handler.sendEmptyMessageDelayed(MESSAGE_ID_QUERY, 3 * COUNTDOWN_INTERVAL)
                }
                else {
                    // The expiry views stay hidden after onResetClick, so a user who sees this
                    // message has no reset button.
                    ToastUtil.show(this@WalletQRCodePayDialog, "生成二维码失败!")
                }
            }
            ResourceStatus.FAILED -> {
                val error = state.error
                binding.payMethodLoading.isVisible = false
                ToastUtil.show(
                    this@WalletQRCodePayDialog,
                    error?.msg ?: "生成二维码失败!"
                )
            }
        }
    }

    /**
     * 订单查询结果
     */
    private fun handleQueryResult(state: Resource<ResultBody<Any?>>) {
        when (state.status) {
            // The spinner appears only for the query sent by cancel; background polls stay silent.
            ResourceStatus.LOADING ->
                binding.payMethodLoading.isVisible = paymentStarted
            // Any successful query counts as paid.
            ResourceStatus.SUCCEED -> {
                debug(state.data?.toString())

                onSuccess?.invoke()
                binding.payMethodLoading.isVisible = false
                dismissAllowingStateLoss()
            }
            ResourceStatus.FAILED -> {
                val message = state.error?.msg ?: "查询订单状态失败!"
                error(message)
                // Before cancel, a failure means the order is not paid yet, so another poll is
                // scheduled. This is the only place polling continues after each query.
                if(!paymentStarted) {
                    handler.sendEmptyMessageDelayed(MESSAGE_ID_QUERY, QUERY_INTERVAL)
                }
                else {
                    binding.payMethodLoading.isVisible = false

                    onFailure?.invoke()

                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Without an order, the dialog dismisses. Otherwise it requests a new order with the same
     * method and amount, using an empty amount if none is set. The QR image and expiry views are
     * cleared until handleOrderState delivers the new code.
     */
    private fun onResetClick(view: View) {
        val order = order
        if(order == null) {
            ToastUtil.show(this, "生成失败!")
            dismissAllowingStateLoss()
            return
        }
        viewModel.createRechargeOrder(order.method, order.amount ?: "")
        binding.payMethodResetQrcode.isVisible = false
        binding.payMethodQrcodeExpire.isVisible = false
        binding.qrcodeImage.setImageDrawable(null)
    }

    /**
     * Set only by cancel. It changes how handleQueryResult treats LOADING and FAILED.
     */
    private var paymentStarted = false

    //取消支付时 查询支付结果
    private fun onCancelClick(view: View) {
        paymentStarted = true

        // Drops any pending poll so that only this query's result decides the outcome.
        handler.removeMessages(MESSAGE_ID_QUERY)
        viewModel.payOrder(orderNo)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_wallet_qrcode_pay
}
