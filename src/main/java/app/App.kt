package app

import android.app.Application
import android.content.Context
import app.ui2.ActivityStack
import kotlinx.coroutines.CoroutineScope
import logger.ForwardingLogAdapter
import logger.LogManager

/**
 * The application: fills [AppHolder], sends the log to logcat and tracks activities through
 * [ActivityStack]. The rest of the start-up (SDKs, routes, pay/share/download/online-service
 * helpers) runs from app.sdk.SdkInitHelper and app.AppManager once the privacy policy has been
 * accepted.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must run first. The context getters here and in AppHolder read a lateinit field and
        // throw until init has run.
        AppHolder.init(this)
        LogManager.INSTANCE.addAdapter(ForwardingLogAdapter())
        // Registering in onCreate lets ActivityStack see every activity this process creates, the
        // first one included.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        // androidx.startup's provider (in the manifest) runs the WorkManager and process-lifecycle
        // initializers, and okdownload's provider hands OkDownload the context; a host that does
        // not start manifest providers with the process (the Robolectric host) starts them here.
        // Where they already ran this only looks them up.
        contentResolver.acquireContentProviderClient("$packageName.androidx-startup")?.release()
        contentResolver.acquireContentProviderClient("$packageName.com.liulishuo.okdownload")?.release()
    }

    /**
     * These are static forms for Java callers. Both read AppHolder, so both throw if read before
     * onCreate.
     */
    companion object {
        @JvmStatic
        val context: Context
            get() = AppHolder.context

        @JvmStatic
        val scope: CoroutineScope
            get() = AppHolder.scope
    }
}
