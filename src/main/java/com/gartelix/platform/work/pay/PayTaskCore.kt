/*
 * Starts Alipay and WeChat payments for a FragmentActivity and reports each result to the one
 * PayResultCallback registered for the latest payment. Alipay runs synchronously: payV2 is called
 * off the main thread and its status is mapped before notification. WeChat runs asynchronously:
 * the request is sent, and the result later arrives as a local broadcast on PayResultReceiver.
 * register() must be called first, because it attaches the process lifecycle observer (whose
 * onStart registers the receiver) and wires the receiver's callback.
 */
package com.gartelix.platform.work.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AppHolder.AppContextHolder
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.snackbar.ToastUtil
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logger.LogUtils
import app.home.PayResult
import app.home.PaymentType

object PayTaskCore : DefaultLifecycleObserver {

    /**
     * Holds the WeChat order text because the result broadcast carries only a code and
     * description; it is set at the start of weChatPay, even when empty.
     */
    @JvmStatic
    private var weChatPayParams: String = ""

    /**
     * Set by the first onStart through compareAndSet, so the receiver is registered at most once
     * however often the app returns to the foreground.
     */
    @JvmStatic
    private val isWeChatPayReceiver = AtomicBoolean(false)

    /** 微信支付结果广播 Action */
    const val PAY_RESULT_ACTION = "com.android.PAY_RESULT_ACTION"

    /** 微信支付结果广播中携带的 resultCode 字段 */
    const val EXTRA_PAY_RESULT_CODE = "com.android.PAY_RESULT_CODE"

    /** 微信支付结果广播中携带的 resultDesc 字段 */
    const val EXTRA_PAY_RESULT_DESC = "com.android.PAY_RESULT_DESC"

    /**
     * Its callback is null until register() runs.
     */
    @JvmStatic
    private val weChatPayBroadcastReceiver = PayResultReceiver()

    /** 统一的支付结果回调，由 [weChatPay] / [aliPay] 调用时注册 */
    private val onPayResultCallbacks = CopyOnWriteArraySet<PayResultCallback>()

    /** 统一分发支付结果给所有观察者 */
    private fun notifyPayResult(paymentType: PaymentType, resultCode: Int, resultDesc: String, params: String) {
        // CopyOnWriteArraySet iterates a snapshot, so a callback that starts a new payment, which
        // clears the set, does not disturb this loop.
        onPayResultCallbacks.forEach {
            it.onPayResult(paymentType, resultCode, resultDesc, params)
        }
    }

    /**
     * [weChatPayBroadcastReceiver] 的具体实现
     */
    class PayResultReceiver : BroadcastReceiver() {

        /**
         * While null, matching broadcasts are read but dropped.
         */
        private var callback: ((resultCode: Int, resultDesc: String) -> Unit)? = null

        override fun onReceive(context: Context, intent: Intent?) {
            if (PAY_RESULT_ACTION == intent?.action) {
                // Missing extras read as code 0 and an empty description.
                val bundle = intent.extras ?: Bundle.EMPTY
                val resultCode = bundle.getInt(EXTRA_PAY_RESULT_CODE, 0)
                val resultDesc = bundle.getString(EXTRA_PAY_RESULT_DESC, "")
                callback?.invoke(resultCode, resultDesc)
            }
        }

        fun setCallback(block: (resultCode: Int, resultDesc: String) -> Unit) {
            callback = block
        }
    }

    suspend fun aliPay(activity: FragmentActivity, orderInfo: String, callback: PayResultCallback) {
        if (orderInfo.isEmpty()) {
            ToastUtil.show(activity, "获取订单信息失败!")
            return
        }

        // Clearing first keeps only the newest caller; a second payment replaces the listener of
        // any payment still pending.
        onPayResultCallbacks.clear()
        onPayResultCallbacks.add(callback)

        ToastUtil.show(activity, "正在启动支付宝户端，请稍等...")
        // The flow emits once; payV2 blocks until the Alipay app returns, so it runs on
        // Dispatchers.IO, and collect handles the result in the caller's context.
        flow {
            emit(PayTask(activity))
        }.map { task ->
            withContext(Dispatchers.IO) {
                PayResult(task.payV2(orderInfo, true))
            }
        }.collect { pr ->
            handlePayResult(pr, orderInfo)
        }
    }

    /** Pays with the method of [payType] (a [PaymentType] code) and the order text the server gave. */
    suspend fun pay(activity: FragmentActivity, payType: Int, payParams: String, callback: PayResultCallback) {
        // Any other code matches neither branch, so no callback is registered and nothing is
        // reported.
        when (payType) {
            PaymentType.ALIPAY.code -> aliPay(activity, payParams, callback)
            PaymentType.WECHAT.code -> weChatPay(activity, payParams, callback)
        }
    }

    /**
     * Normalises Alipay success 9000 to 0; any other status, e.g. 6001, is passed on unchanged
     * with the SDK memo.
     */
    private fun handlePayResult(pr: PayResult, params: String) {
        // 9000 为支付宝的支付成功状态码
        if (pr.code == 9000) {
            notifyPayResult(PaymentType.ALIPAY, 0, "支付成功!", params)
        } else {
            notifyPayResult(PaymentType.ALIPAY, pr.code, pr.memo, params)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (isWeChatPayReceiver.get()) {
            LogUtils.debug("移除支付广播")
            LocalBroadcastManager.getInstance(AppContextHolder.appContext()).unregisterReceiver(weChatPayBroadcastReceiver)
        }
    }

    /**
     * Runs when the process comes to the foreground, so the receiver exists before the WeChat app
     * returns control.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isWeChatPayReceiver.compareAndSet(false, true)) {
            LogUtils.debug("注册支付广播")
            IntentFilter().apply {
                addAction(PAY_RESULT_ACTION)
            }.also {
                LocalBroadcastManager.getInstance(AppContextHolder.appContext()).registerReceiver(weChatPayBroadcastReceiver, it)
            }
        }
    }

    /**
     * Call once before any payment; without it, WeChat broadcasts are never delivered to
     * onPayResultCallbacks.
     */
    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        weChatPayBroadcastReceiver.setCallback { resultCode, resultDesc ->
            notifyPayResult(PaymentType.WECHAT, resultCode, resultDesc, weChatPayParams)
        }
    }

    suspend fun weChatPay(activity: FragmentActivity, weChatPayParams: String, callback: PayResultCallback) {
        // Stored before validation so the broadcast handler reports the order text of the latest
        // attempt.
        PayTaskCore.weChatPayParams = weChatPayParams
        if (weChatPayParams.isEmpty()) {
            ToastUtil.show(activity, "获取订单信息失败!")
            return
        }

        if (!isWeChatInstalled(activity)) {
            ToastUtil.show(activity, "未检测到微信客户端，请安装后重试!")
            return
        }

        onPayResultCallbacks.clear()
        onPayResultCallbacks.add(callback)

        ToastUtil.show(activity, "正在启动微信客户端，请稍等...")
        // The request is built on the main thread; a missing JSON key throws and propagates out of
        // weChatPay.
        flow {
            emit(weChatPayParams)
        }.map { params ->
            withContext(Dispatchers.Main) {
                buildWeChatRequest(params, activity)
            }
        }.collect { req ->
            sendRequest(req)
        }
    }

    /**
     * Expects a JSON object with string fields appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign; the API object is created for the same appid as the request.
     */
    private fun buildWeChatRequest(json: String, activity: FragmentActivity): Pair<IWXAPI, PayReq> {
        val element = JsonParser.parseString(json)
        val appId = element.asJsonObject["appid"].asString
        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = element.asJsonObject["partnerid"].asString
            this.prepayId = element.asJsonObject["prepayid"].asString
            this.packageValue = element.asJsonObject["package"].asString
            this.nonceStr = element.asJsonObject["noncestr"].asString
            this.timeStamp = element.asJsonObject["timestamp"].asString
            sign = element.asJsonObject["sign"].asString
        }

        val wxApi = WXAPIFactory.createWXAPI(activity, appId)
        return wxApi to req
    }

    /**
     * Waits 200 ms, then sends; the returned boolean only says whether the request was handed off,
     * while the payment outcome comes later by broadcast.
     */
    private suspend fun sendRequest(request: Pair<IWXAPI, PayReq>) {
        delay(200)
        request.apply {
            val result = request.first.sendReq(request.second)
            LogUtils.error("拉起微信支付结果：" + result)
        }
    }

    /**
     * Defaults to the application context, so it can be called without an activity.
     */
    @JvmStatic
    fun isWeChatInstalled(context: Context = AppContextHolder.appContext()): Boolean {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").isWXAppInstalled
    }

    /**
     * 支付结果监听，由 [aliPay] / [weChatPay] 在发起支付时注册
     */
    fun interface PayResultCallback {

        /**
         * For Alipay, resultCode is 0 on success and orderInfo is the order string; for WeChat
         * both values come from the broadcast and weChatPayParams.
         */
        fun onPayResult(paymentType: PaymentType, resultCode: Int, resultDesc: String, orderInfo: String)
    }
}
