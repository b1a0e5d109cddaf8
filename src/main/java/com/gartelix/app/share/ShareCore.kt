/*
 * Shows a bottom-sheet share panel and sends the chosen link to WeChat friends or timeline, QQ or
 * Qzone, or copies it to the clipboard, then counts the share for users with a mobile number by
 * syncing coupons. register() adds this object to the process lifecycle and sets the broadcast
 * receiver's callback, and onStart registers that receiver once, so WeChat results sent as local
 * broadcasts reach notifyShareCallbacks. QQ results arrive only when the host activity forwards
 * its onActivityResult here. Listeners added through addOnShareCompletedCallbacks are told when
 * either path reports success.
 */
package com.gartelix.app.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AppHolder.AppContextHolder
import app.coupon.CouponRepository
import app.request.ResourceStatus
import app.snackbar.ToastUtil
import app.ui2.BundleUtil
import app.ui2.TextHelper
import app.ui2.TextHelper.copyToClipboard
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.gartelix.platform.data.db.UserDatabase
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.yhjy.app.R
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.LogUtils
import coil.drawable.CrossfadeDrawable

object ShareCore : DefaultLifecycleObserver {
    const val EXTRA_SHARE_RESULT_CODE = "com.android.SHARE_RESULT_CODE"
    const val EXTRA_SHARE_RESULT_DESC = "com.android.SHARE_RESULT_DESC"
    const val EXTRA_SHARE_RESULT_TYPE = "com.android.SHARE_RESULT_TYPE"
    const val SHARE_RESULT_ACTION = "com.android.SHARE_RESULT_ACTION"

    /**
     * Set by onStart through compareAndSet, so the receiver is registered at most once per
     * process; onDestroy unregisters only when it is true.
     */
    private val isWeChatShareReceiver: AtomicBoolean = AtomicBoolean(false)
    /**
     * A single receiver instance shared by register, onStart and onDestroy; its callback is null
     * until register runs, so broadcasts received before that are dropped.
     */
    private val weChatShareBroadcastReceiver: ShareResultReceiver = ShareResultReceiver()
    /**
     * A copy-on-write set lets notifyShareCallbacks iterate while listeners add or remove
     * themselves, and holds each listener object at most once.
     */
    private val onShareCompletedCallbacks: CopyOnWriteArraySet<OnShareCompletedCallbacks> = CopyOnWriteArraySet()

    class ShareResultReceiver : BroadcastReceiver() {
        private var callback: ((Int, String, Int) -> Unit)? = null

        // Missing extras default to code 0, an empty description and type 0, so an intent with the
        // right action and no extras counts as code 0, which register's callback treats as
        // success.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == SHARE_RESULT_ACTION) {
                val bundle = intent.extras ?: Bundle.EMPTY
                val resultCode = bundle.getInt(EXTRA_SHARE_RESULT_CODE, 0)
                val resultDesc = bundle.getString(EXTRA_SHARE_RESULT_DESC, "")
                val resultType = bundle.getInt(EXTRA_SHARE_RESULT_TYPE, 0)
                //回调
                callback?.invoke(resultCode, resultDesc, resultType)
            }
        }

        fun setCallback(callback: (Int, String, Int) -> Unit) {
            this.callback = callback
        }
    }

    interface OnShareCompletedCallbacks {
        /** 分享结束 */
        fun onCompleted()
    }

    /**
     * Draws the bitmap over a white rectangle on a fresh bitmap of the same size and config, so
     * transparent areas become white, then encodes it for the WeChat thumbnail; returns null if
     * any step throws.
     */
    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray? {
        return try {
            val paint = Paint()
            paint.color = Color.WHITE
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val canvas = Canvas(newBitmap)
            canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            val bos = ByteArrayOutputStream()
            // The first attempt is lossless PNG; the loop switches to JPEG only if that result is
            // over 32 KB.
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            // 压缩质量
            var qualityIndex = 100
            // 文件大小限制
            while (bos.toByteArray().size > 32 * 1024) {
                // 如果降低到原始的10%的大小后，还是满足不了，则不再压缩
                if (qualityIndex == 10) {
                    // Qualities tried are 100, 90, down to 20; after the 20 pass the index is 10
                    // and the loop stops, so the returned bytes can still be over 32 KB.
                    break
                }
                //清理数组
                bos.reset()
                // 把压缩后的数据存放到bos中
                newBitmap.compress(Bitmap.CompressFormat.JPEG, qualityIndex, bos)
                // 如果大小没有降到要求，再降低质量压缩
                // 每次的减小的大小
                qualityIndex -= 10
            }
            bos.toByteArray()
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Loads the URL through Coil's app image loader with hardware bitmaps off, so the bitmap can
     * be drawn onto a software Canvas in bitmapToByteArray; any result that is not a success gives
     * null.
     */
    private suspend fun findBitmapByUrl(context: Context, url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .build()
        val result = context.imageLoader.execute(request)
        val drawable = (result as? SuccessResult)?.drawable ?: return null
        // A crossfade's end drawable is rendered to a fixed 100x100 ARGB_8888 bitmap. Any other successful
        // drawable must be a BitmapDrawable, or the cast throws out of this suspend function.
        return if (drawable is CrossfadeDrawable) {
            drawable.end?.toBitmap(100, 100, Bitmap.Config.ARGB_8888)
        } else {
            (drawable as BitmapDrawable).bitmap
        }
    }

    /**
     * Reached only after a WeChat result with code 0 or a QQ onComplete.
     */
    private fun notifyShareCallbacks() {
        onShareCompletedCallbacks.forEach {
            it.onCompleted()
        }
    }

    /**
     * 分享到qq
     */
    internal fun shareQQ(activity: FragmentActivity, body: ShareTabBody, title: String, description: String, cover: String, link: String) {
        // The file provider authority is built from the package name; if QQ is missing, a snackbar
        // is shown and nothing is shared or counted.
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "${activity.packageName}.fileprovider")
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showActivitySnackBar(activity, "未检测到QQ客户端，请安装后再进行分享!")
            return
        }
        // The title also fills appName, and cover goes in as a remote image URL.
        val params = BundleUtil.buildBundle {
            putInt("req_type", 1)
            putString("title", title)
            putString("summary", description)
            putString("targetUrl", link)
            putString("appName", title)
            putString("imageUrl", cover)
            putInt("cflag", 0)
        }
        // Only qQ goes to a chat share; any other tab, in practice qZone, goes to Qzone. The
        // listener here is null, so results are handled only in onActivityResult.
        if (body == ShareTabBody.qQ) {
            tencent.shareToQQ(activity, params, null)
        } else {
            tencent.shareToQzone(activity, params, null)
        }
        //分享统计
        shareStatistics()
    }

    /**
     * 分享完成统计
     */
    private fun shareStatistics() {
        // Counting is skipped for users without a stored mobile number; for QQ it runs right after
        // the share is launched, not after QQ confirms it.
        if (!UserDatabase.getInstance().hasMobile()) {
            println("分享 -> 用户未登录，不做分享统计!")
            return
        }
        // syncCoupons serves as the statistics request; only SUCCEED and FAILED are logged, and
        // other states are ignored.
        CouponRepository.instance.syncCoupons {
            if (it.state == ResourceStatus.SUCCEED) {
                println("分享 -> 统计接口请求成功!")
            } else if (it.state == ResourceStatus.FAILED) {
                val ex = it.throwable
                println("分享 -> 统计接口请求失败：${ex?.msg}")
            }
        }
    }

    /**
     * 分享到微信
     */
    internal suspend fun shareWeChat(activity: FragmentActivity, body: ShareTabBody, title: String, description: String, cover: String, webpageUrl: String) {
        // The return inside apply exits shareWeChat itself, because apply's lambda is inline.
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").apply {
            if (!isWXAppInstalled) {
                ToastUtil.showActivitySnackBar(activity, "未检测到微信客户端，请安装后再进行分享!")
                return
            }
        }
        //分享到哪里(0为好友，1为朋友圈，2为收藏)
        val scene = if (body != ShareTabBody.wechat) 1 else 0
        val webPage = WXWebpageObject().apply { this.webpageUrl = webpageUrl }
        //用WXWebpageObject对象来初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webPage).apply {
            this.title = title
            this.description = description
        }
        //缩略图
        if (!TextHelper.isNotBlank(cover)) {
            //本地兜底图片
            msg.thumbData = bitmapToByteArray(BitmapFactory.decodeResource(activity.resources, R.mipmap.icon_launcher))
        } else {
            // If the cover cannot be loaded, thumbData stays unset; if compression fails it
            // becomes null, so the message goes without a thumbnail.
            findBitmapByUrl(activity, cover)?.let {
                val thumb = bitmapToByteArray(it)
                msg.thumbData = thumb
            }
        }
        //构造一个请求
        val req = SendMessageToWX.Req().apply {
            this.scene = scene
            this.message = msg
        }
        // Suspends for 150 ms before sending; since this runs in the activity's lifecycleScope,
        // the send is dropped if the activity is destroyed meanwhile.
        delay(150L)
        //调用api接口，发送数据到微信
        val result = api.sendReq(req)
        LogUtils.debug("拉起微信分享: $result")
        // true only means the request was handed to WeChat; statistics run then, while completion
        // listeners wait for the result broadcast.
        if (result) {
            //调用分享统计
            shareStatistics()
        }
    }

    /**
     * Adding the same listener twice has no effect; the set keeps a reference until
     * removeOnShareCompletedCallbacks is called.
     */
    fun addOnShareCompletedCallbacks(callback: OnShareCompletedCallbacks) {
        if (!onShareCompletedCallbacks.contains(callback)) {
            onShareCompletedCallbacks.add(callback)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (isWeChatShareReceiver.get()) {
            LogUtils.debug("移除分享广播")
            LocalBroadcastManager.getInstance(AppContextHolder.context).unregisterReceiver(weChatShareBroadcastReceiver)
        }
    }

    /**
     * compareAndSet lets only the first start register the receiver, so later onStart calls never
     * add it twice.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isWeChatShareReceiver.compareAndSet(false, true)) {
            LogUtils.debug("注册分享广播")
            val filter = IntentFilter().apply {
                addAction(SHARE_RESULT_ACTION)
            }
            LocalBroadcastManager.getInstance(AppContextHolder.context).registerReceiver(weChatShareBroadcastReceiver, filter)
        }
    }

    /**
     * Must run before sharing: it starts lifecycle observation, which leads to onStart registering
     * the receiver, and it installs the callback that turns WeChat results into listener
     * notifications.
     */
    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        weChatShareBroadcastReceiver.setCallback { resultCode, resultDesc, resultType ->
            if (resultCode == 0) {
                println("分享 -> 微信分享成功")
                //触发分享相关监听
                notifyShareCallbacks()
            } else {
                println("微信分享失败，code:$resultCode\tmsg:$resultDesc")
            }
        }
    }

    fun removeOnShareCompletedCallbacks(callback: OnShareCompletedCallbacks) {
        if (onShareCompletedCallbacks.contains(callback)) {
            onShareCompletedCallbacks.remove(callback)
        }
    }

    /**
     * Builds the tabs in a fixed order (wechat, timeline, QQ, Qzone, then copy link when
     * showCopyLink is true) and passes them to the dialog under share_tab_list.
     */
    fun with(activity: FragmentActivity, title:String = "", description:String = "", cover:String = "", link:String = "", showCopyLink: Boolean = true) {
        val tabList = mutableListOf<ShareTabBody>()
        tabList.add(ShareTabBody.wechat)
        tabList.add(ShareTabBody.wechatTimeLine)
        tabList.add(ShareTabBody.qQ)
        tabList.add(ShareTabBody.qZone)
        if (showCopyLink) {
            tabList.add(ShareTabBody.copyLink)
        }
        val tag = BottomSheetSharePanelDialog::class.java.simpleName
        val bundle = BundleUtil.buildBundle {
            putParcelableArrayList("share_tab_list", ArrayList(tabList))
        }
        val sheetDialog = BottomSheetSharePanelDialog()
        val manager = activity.supportFragmentManager
        try {
            val fragment = manager.findFragmentByTag(tag)
            // A visible panel with the same tag is removed first so two panels do not stack;
            // exceptions while showing are printed and swallowed.
            if (fragment != null && fragment.isVisible) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            bundle?.let {
                sheetDialog.arguments = it
            }
            sheetDialog.show(manager, tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The listener is set after show. WeChat needs a coroutine because shareWeChat suspends to
        // load the cover, while QQ and copy link run directly, all using the title, description,
        // cover and link captured from this call.
        sheetDialog.setOnItemClickListener {
            if (it == ShareTabBody.wechat || it == ShareTabBody.wechatTimeLine) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                   shareWeChat(activity, it, title = title, description = description, cover = cover, webpageUrl = link)
                }
            } else if (it == ShareTabBody.qQ || it == ShareTabBody.qZone) {
                shareQQ(activity, it, title = title, description = description, cover = cover, link = link)
            } else if (it == ShareTabBody.copyLink) {
                //复制链接
                TextHelper.copyToClipboard(link) {
                    ToastUtil.showActivitySnackBar(activity, "复制成功!")
                }
            }
        }

    }

    /**
     * Must be called from the host activity's onActivityResult for QQ results to reach listeners;
     * only onComplete notifies them, while cancel and error are just logged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, object : DefaultUiListener() {
            override fun onComplete(data: Any) {
                println("分享 -> QQ分享完成")
                //触发分享相关监听
                notifyShareCallbacks()
            }

            override fun onCancel() {
                println("分享 -> 取消QQ分享")
            }

            override fun onError(error: UiError) {
                println("分享 -> QQ分享失败，code:${error.errorCode}\tmsg:${error.errorMessage}")
            }
        })
    }


}
