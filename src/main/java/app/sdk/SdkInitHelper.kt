package app.sdk

import android.content.Context
import app.AppHolder
import app.channel.ChannelReader
import app.ui2.PreferenceStore
import com.gartelix.app.auth.AuthActivity
import com.gartelix.app.download.DownloadCenterActivity
import com.gartelix.app.share.ShareCore
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.work.auth.AuthTaskCore
import com.gartelix.platform.work.download.GameDownloadHelper
import com.gartelix.platform.work.pay.PayTaskCore
import logger.LogUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Start-up once the privacy policy is accepted (splash, privacy dialog, register page, main page):
 * [init] registers the auth page with the router and starts the login-state, pay, share and
 * download helpers, once per process.
 *
 * The third-party services the app reports to (attribution/analytics SDK, OAID) cannot run here
 * and are not rebuilt: their calls below are plain stand-ins that report nothing and have no OAID.
 */
object SdkInitHelper {

    /**
     * Guards init: compareAndSet lets exactly one caller run the start-up, even when several
     * screens call it at the same time.
     */
    private val started = AtomicBoolean(false)

    /**
     * Volatile so a write from one thread is seen by readers on others; no lock is held.
     */
    @Volatile
    private var policyGranted = false

    /**
     * Never null: reportOaid turns null into "". It stays "" until reportOaid gives a value.
     */
    @Volatile
    private var oaid: String = ""

    @Volatile
    private var status = 0

    /** Third-party SDK set-up (stand-in): only notes that the policy has been accepted. */
    @JvmStatic
    fun initAll(context: Context) {
        policyGranted = true
        LogUtils.debug("第三方SDK初始化（占位，未接入）")
    }

    /** The app's own start-up; later calls do nothing. */
    @JvmStatic
    fun init(context: Context) {
        // The flag is set before any helper starts, so a helper that throws is not retried by a
        // later call.
        if (!started.compareAndSet(false, true)) {
            return
        }
        RouteHelper.getInstance().setAuthPage { AuthActivity::class.java }
        AuthTaskCore.INSTANCE.initLoginStateListener()
        PayTaskCore.register()
        ShareCore.register()
        GameDownloadHelper.getInstance().setActivityClass { DownloadCenterActivity::class.java }
        // Passes the application context, so an activity given as context is not handed on.
        GameDownloadHelper.getInstance().initialize(context.applicationContext)
    }

    /** Policy refused: the work started in the app scope is cancelled. */
    @JvmStatic
    fun release() {
        AppHolder.release()
    }

    /**
     * Clears only what initAll set; the started flag stays set, so init still does not run again.
     */
    @JvmStatic
    fun revokePolicyGrant() {
        policyGranted = false
    }

    /** Stand-in: the process-end report of the analytics SDK. */
    @JvmStatic
    fun reportProcessKill() {
        LogUtils.debug("上报进程终止（占位）")
    }

    /** Stand-in: permission results that the analytics SDK would read. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LogUtils.debug("权限结果：requestCode=$requestCode")
    }

    /** Stand-in: no OAID service here, so the callback gets the cached (empty) OAID at once. */
    @JvmStatic
    fun fetchOaid(context: Context, callback: (String) -> Unit) {
        // Calls back at once on the calling thread, before fetchOaid returns.
        callback(oaid)
    }

    @JvmStatic
    fun getOaid(): String = oaid

    @JvmStatic
    fun reportOaid(oaid: String?) {
        // Null is stored as "", so getOaid and fetchOaid never hand out null.
        this.oaid = oaid ?: ""
    }

    /** Stand-in: the register conversion report. */
    @JvmStatic
    fun markRegistered() {
        LogUtils.debug("注册成功上报（占位）")
    }

    /** Stand-in: an analytics event. */
    @JvmStatic
    fun reportEvent(name: String, params: Map<String, Any?>) {
        LogUtils.debug("事件上报（占位）：$name $params")
    }

    /** Stand-in: the analytics user profile. */
    @JvmStatic
    fun signInProfile(mobile: String?) {
        LogUtils.debug("用户画像登录（占位）")
    }

    @JvmStatic
    fun signOffProfile() {
        LogUtils.debug("用户画像退出（占位）")
    }

    /** The channel written into this APK, "" when there is none. */
    @JvmStatic
    fun getApkPath(context: Context): String =
        ChannelReader.getChannelFromApk(File(context.applicationInfo.sourceDir ?: ""))

    /** True once the server has reported the app-store download state "1". */
    @JvmStatic
    fun isChannelDownloaded(): Boolean =
        PreferenceStore.getString("app_store_channel_download_state", "") == "1"

    @JvmStatic
    fun setStatus(status: Int) {
        this.status = status
    }
}
