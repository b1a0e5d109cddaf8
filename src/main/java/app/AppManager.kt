package app

import android.content.Context
import com.gartelix.app.service.OnlineServiceTaskHelper
import com.gartelix.component.arch.EventHub
import com.gartelix.component.arch.LiveEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App-level start-up that the main page runs once the permissions are settled, and the channel
 * through which other pages switch the main page's tab.
 */
object AppManager {

    private val initialized = AtomicBoolean(false)

    /** Posting a page index here selects that tab of the main page. */
    @JvmField
    val mainTabEvent: LiveEvent<Int> = EventHub.INSTANCE.mainTabEvent

    /** Starts the online-service helper (unread messages, notifications); later calls do nothing. */
    @JvmStatic
    fun initialize(context: Context) {
        // compareAndSet lets only one of several concurrent first calls run init. The flag is set
        // before init, so a throwing init is not retried.
        if (initialized.compareAndSet(false, true)) {
            // Only the application context is handed on, whatever context the caller passed.
            OnlineServiceTaskHelper.init(context.applicationContext)
        }
    }
}
