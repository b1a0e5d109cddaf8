/*
 * Hosts a customer-service web page in an X5 WebView and lets the page's file inputs receive
 * compressed local images. initData builds the page URL from the stored user's mobile field and
 * the intent extras, rewrites the X5 cookie store on the IO dispatcher, and then loads the page on
 * the main thread. initView sets up the toolbar, user agent, WebView settings and clients. When
 * the page asks for a file, the chrome client stores its callback in filePathCallback, the picture
 * selector reports a path, sendImage compresses the image and hands a Uri back through that
 * callback, and the callback is cleared on completion. Leaving the activity calls
 * OnlineServiceTaskHelper.startLoop before the WebView is destroyed.
 */
package com.gartelix.app.service

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.gartelix.app.common.PictureSelectorDialog
import com.gartelix.app.databinding.ActivityOnlineServiceBinding
import com.gartelix.component.base.BaseActivity
import com.gartelix.platform.data.api.cookie.CookieDatabase
import com.gartelix.platform.data.db.UserDatabase
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.yhjy.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import app.snackbar.ToastUtil
import top.zibin.luban.Luban
import app.ui2.BundleUtil
import app.ui2.FileUtils
import java.io.File

/**
 * 在线客服
 */
class OnlineServiceActivity : BaseActivity<ActivityOnlineServiceBinding>() {

    /**
     * Pending callback of the page's file chooser: set in onShowFileChooser, answered with a
     * single Uri by sendImage, and cleared when that stream completes.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** The service desk's host: the "service.base.url" setting points it at another machine. */
    private val serviceHost = System.getProperty("service.base.url", "https://www.service-desk.example").trimEnd('/')

    /**
     * 生成客服地址
     */
    fun buildServiceUrl(token: String, gameId: Int, orderId: Int): String {
        // Zero ids mean "not given" and are left out. For example, token "abc", gameId 5 and
        // orderId 0 yield serviceHost + "/addons/kefu/index/mobile?token=abc&game=5". The token is
        // appended as is, without URL encoding.
        val sb = StringBuilder()
        sb.append(serviceHost)
        sb.append("/addons/kefu/index/mobile?")
        sb.append("token=$token")
        if (gameId != 0) {
            sb.append("&game=$gameId")
        }
        if (orderId != 0) {
            sb.append("&order=$orderId")
        }
        return sb.toString()
    }

    /**
     * 发送图片给客服
     */
    private fun sendImage(imagePath: String) {
        // Ties the subscription to ON_DESTROY so compression results are not delivered to a
        // destroyed activity.
        val provider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)

        val targetPath = FileUtils.INSTANCE.getChildDirectory(externalCacheDir, "image")
            ?.absolutePath ?: ""

        // Luban's get() compresses synchronously, so the map runs on the io scheduler, and results
        // switch back to the main thread for the toasts and the WebView callback.
        Flowable.just(imagePath)
            .observeOn(Schedulers.io())
            .map {
                Luban.with(this)
                    .load(it)
                    .ignoreBy(100)
                    .setTargetDir(targetPath)
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(provider))
            .subscribe({
                // Only the first compressed file is sent back; an empty result list shows the
                // failure toast instead.
                val file = it.firstOrNull()
                if (file == null) {
                    ToastUtil.show(this, "发送失败!")
                } else {
                    LogUtils.error("图片File地址：" + file.path)
                    val uri = getFileUri(file.path)
                    LogUtils.error("图片Uri地址：" + uri)
                    filePathCallback?.onReceiveValue(arrayOf(uri))
                }
            }, {
                LogUtils.error("压缩图片失败：" + it.message)
                ToastUtil.show(this, "发送失败!")
            }, {
                // Runs after the single item has been delivered, so a successful chooser request
                // is answered once and the next request starts with a fresh callback.
                filePathCallback = null
            })
    }

    /**
     * 图片选择器
     */
    private fun showPictureSelector() {
        val selector = PictureSelectorDialog()
        val tag = PictureSelectorDialog::class.java.getName()
        val fm = supportFragmentManager

        val bundle = BundleUtil.buildBundle {
            // 关闭剪裁
            putBoolean("extras_enable_image_crop_task", false)
        }

        // An already visible selector with the same tag is removed first so that two dialogs do
        // not stack. commitAllowingStateLoss avoids an exception if the activity state has already
        // been saved.
        try {
            fm.findFragmentByTag(tag)?.let {
                if (it.isVisible) {
                    fm.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }

            bundle?.let {
                selector.setArguments(it)
            }

            selector.show(fm, tag)
        } catch (e: Exception) {
            // A failure to show the dialog is only printed; the result listener below is still
            // attached.
            e.printStackTrace()
        }

        // The listener is attached after show(), and only a non-null available path triggers a
        // send.
        selector.setOnResultCallback {
            it?.availablePath?.apply { sendImage(this) }
        }
    }

    /**
     * 获取本地文件的 Uri 地址
     */
    private fun getFileUri(filePath: String): Uri {
        val uri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, applicationInfo.packageName + ".fileprovider", File(filePath))
        } else {
            uri = Uri.fromFile(File(filePath))
        }

        return uri
    }

    override fun initData() {
        // Paired with OnlineServiceTaskHelper.startLoop in onDestroy.
        OnlineServiceTaskHelper.start(this)

        // 清除 X5 缓存
        QbSdk.clearAllWebViewCache(this, true)
        // 构建客服链接
        val token = UserDatabase.getInstance().mobile
        // Missing extras fall back to an empty bundle, so both ids default to 0 and are omitted
        // from the URL.
        val params = intent.extras ?: Bundle.EMPTY
        val gameId = params.getInt("extras_online_service_game_id", 0)
        val orderId = params.getInt("extras_online_service_order_id", 0)
        val url = buildServiceUrl(token, gameId, orderId)

        // 日志中不输出 token
        LogUtils.debug("在线客服地址：" + buildServiceUrl("***", gameId, orderId))

        // The cookie writes and the flush finish before loadUrl is posted to the main thread, so
        // the first page request carries them.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 从数据库中获取Cookie，设置到 X5 WebView
                val cookie = CookieDatabase.getInstance().cookieDao.getCookies(serviceHost)?.firstOrNull()
                val name = cookie?.name ?: ""
                val value = cookie?.value ?: ""

                val mCookieManager = CookieManager.getInstance()
                // All existing X5 cookies are wiped first, so only the stored service cookie and
                // the token cookie are set for the page URL.
                mCookieManager.removeSessionCookie()
                mCookieManager.removeAllCookie()
                mCookieManager.setCookie(url, name + "=" + value)
                mCookieManager.setCookie(url, "token=$token")
                mCookieManager.flush()

                withContext(Dispatchers.Main) {
                    binding.webView.loadUrl(url)
                }
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setToolbar(binding.onlineServiceToolbar)
        binding.onlineServiceToolbar.title = "星辰专属客服"

        // 设置自定义 UA
        val ua = binding.webView.settings.userAgentString + ";" + serviceHost
        // Appends ";" and the service host to the WebView's default user agent string.
        binding.webView.settings.userAgentString = ua

        // X5内核接受Cookie配置
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.settings.apply {
            // 支持缩放
            setSupportZoom(true)
            // 自适应大小
            useWideViewPort = true
            // 开启JavaScript
            javaScriptEnabled = true
            // 本地存储
            domStorageEnabled = true
            // 自适应大小
            loadWithOverviewMode = true
            // 允许访问 content 地址
            allowContentAccess = true
            // 允许文件读取
            allowFileAccess = true
            // 不允许 file url 中的脚本访问其他文件
            setAllowFileAccessFromFileURLs(false)
        }

        // 添加监听
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app handles the request and will answer
            // through filePathCallback. Any previously stored callback is replaced.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                // 保存回调，图片发送后回传并置空
                this@OnlineServiceActivity.filePathCallback = filePathCallback
                showPictureSelector()
                return true
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the activity only when no history
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // 退出客服，开始轮询客服消息
        LogUtils.debug("客服消息任务-推出客服消息，开始轮询任务")
        // Called before the WebView is torn down. clearHistory precedes destroy because the view
        // cannot be used afterwards, and super.onDestroy runs last.
        OnlineServiceTaskHelper.startLoop()

        binding.webView.clearHistory()
        binding.webView.destroy()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Uses the same history-first behaviour as onBackPressed. Handled home clicks return true
        // so the base class does not also act on them.
        if (item.itemId == android.R.id.home) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_online_service
    }
}
