package app

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Process-wide holder of the application context and of the coroutine scope that outlives screens.
 * [App.onCreate] fills it through [init]; every reader gets the Application context.
 */
object AppHolder {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Context

    /**
     * With a SupervisorJob, one failing child cancels neither its siblings nor the scope. Work
     * starts on the main thread unless it switches dispatcher.
     */
    private val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Both fields point at this same object, for Java callers that reach it by either name.
     */
    @JvmField
    val instance: AppHolder = this

    @JvmField
    val Companion: AppHolder = this

    @JvmField
    val contextHolder: AppContextHolder = AppContextHolder

    @JvmStatic
    fun init(context: Context) {
        // This falls back to the given context when applicationContext is null, so init never
        // stores null.
        application = context.applicationContext ?: context
    }

    @JvmStatic
    val context: Context
        get() = application

    @JvmStatic
    val scope: CoroutineScope
        get() = appScope

    @JvmStatic
    fun context(): Context = application

    @JvmStatic
    fun getAppContext(): Context = application

    @JvmStatic
    fun appScope(): CoroutineScope = appScope

    @JvmStatic
    fun getAppScope(): CoroutineScope = appScope

    /**
     * Cancels the work still running in the app scope (leaving the app, refusing the privacy
     * policy); the context stays, so a later start in the same process still finds it.
     */
    @JvmStatic
    fun release() {
        // cancelChildren leaves the SupervisorJob active, so the scope can launch again after
        // release. Cancelling the scope itself would end it for good.
        appScope.coroutineContext.cancelChildren()
    }

    /** The same holder as read by the callers that name it AppContextHolder. */
    object AppContextHolder {

        /**
         * The getters are renamed on the JVM so they do not clash with the getContext() and
         * scope() functions below.
         */
        val context: Context
            @JvmName("contextValue") get() = AppHolder.context

        val scope: CoroutineScope
            @JvmName("scopeValue") get() = AppHolder.scope

        @JvmStatic
        fun getContext(): Context = AppHolder.context

        @JvmStatic
        fun context(): Context = AppHolder.context

        @JvmStatic
        fun appContext(): Context = AppHolder.context

        @JvmStatic
        fun scope(): CoroutineScope = AppHolder.scope

        /**
         * release and clear do the same thing.
         */
        @JvmStatic
        fun release() = AppHolder.release()

        @JvmStatic
        fun clear() = AppHolder.release()
    }
}
