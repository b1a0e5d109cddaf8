/*
 * Keeps a customer-service message feed for a logged-in user. A looping task is started on login
 * and on app resume and stopped when the app goes to the background. observeMessages fetches the
 * latest message and parses it, then does three things with it: it stores a read flag in shared
 * preferences, it posts a system notification plus an in-app banner, and it forwards the message
 * to registered observers. init must run first, because every preference read returns false and
 * every write is dropped until prefs and editor are set.
 */
package com.gartelix.app.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui2.ActivityStack
import app.ui2.JsonUtils
import app.ui2.TaskScheduler
import app.ui2.TextHelper
import app.ui2.setDebouncedClickListener
import app.request.RequestHelper
import app.request.Resource
import app.request.ResourceStatus
import app.AppHolder.AppContextHolder
import api.UserApi
import com.gartelix.component.countdown.LifecycleCountDownTimer
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.data.model.OnlineServiceMessage
import com.gartelix.platform.work.auth.AuthTaskCore
import com.yhjy.app.R
import logger.LogUtils
import net.ellazo.ApiClient
import net.ellazo.ResultBody
import task.LoopTaskRunner
import com.gartelix.app.service.MessageObserver
import com.gartelix.platform.work.auth.LoginStateListener
import java.util.concurrent.CopyOnWriteArraySet

object OnlineServiceTaskHelper : DefaultLifecycleObserver, LoginStateListener {
    /**
     * Process lifecycle callbacks, login changes, start and startLoop all drive this one runner.
     */
    private val timerTask = LoopTaskRunner()
    private var prefs: SharedPreferences? = null
    /**
     * One shared editor that is reused across calls, so a clear() left by clearPrefs is committed
     * by the next apply() on it, and is applied before any puts in that batch.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * Copy-on-write set, so dispatchMessage iterates a snapshot and an observer may add or remove
     * itself during onMessage.
     */
    private val observers = CopyOnWriteArraySet<MessageObserver>()

    fun isReadState(): Boolean {
        return prefs?.getBoolean("online_service_msg_read_state", false) ?: false
    }

    fun clearPrefs() {
        if (!UserDatabase.getInstance().hasMobile()) {
            LogUtils.debug("用户未登录，不操作客服接口")
            return
        }
        editor?.clear()

    }

    fun setReadState(readState: Boolean) {
        editor?.putBoolean("online_service_msg_read_state", readState)?.apply()
    }

    /**
     * The key is the message's server time as a string, so two messages with the same createTime
     * share one flag.
     */
    fun isMessageRead(serverTime: Long): Boolean {
        return prefs?.getBoolean(serverTime.toString(), false) ?: false
    }

    fun setMessageRead(serverTime: Long, isRead: Boolean) {
        editor?.putBoolean(serverTime.toString(), isRead)?.apply()
    }

    fun addObserver(obs: MessageObserver) {
        if (!observers.contains(obs)) {
            observers.add(obs)
        }
    }

    fun removeObserver(obs: MessageObserver) {
        if (observers.contains(obs)) {
            observers.remove(obs)
        }
    }

    fun dispatchMessage(serverTime: Long, content: String) {
        for (it in observers) {
            it.onMessage(serverTime, content)
        }
    }

    const val NOTIFICATION_ID = 100
    val notificationManager: NotificationManager by lazy {
        AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun start(context: Context) {
        if (!UserDatabase.getInstance().hasMobile()) {
            LogUtils.debug("用户未登录，不操作客服接口")
            return
        }
        // Resets the session: it stops polling, drops stored flags, removes the notification and
        // marks unread; polling resumes on login or the next app resume.
        timerTask.stopTask()
        clearPrefs()
        cancelNotification(context)
        setReadState(false)
    }

    fun cancelNotification(context: Context) {
        // Without notification permission nothing is cancelled.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
            } else {
                notificationManager.cancel(NOTIFICATION_ID)
            }
        }
    }

    /**
     * Registers for both login changes and process-wide foreground/background events, so polling
     * follows whole-app visibility rather than a single screen.
     */
    fun init(context: Context) {
        createNotificationChannel()
        AuthTaskCore.addObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        prefs = context.getSharedPreferences("online_service_notification", Context.MODE_PRIVATE)
        editor = prefs?.edit()
        TaskScheduler.register(
            OnlineServiceTask::class.java, timerTask, 1
        )
    }

    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "default" must match the id passed to NotificationCompat.Builder in
            // showNotification.
            val channel = NotificationChannel("default", "客服消息", NotificationManager.IMPORTANCE_DEFAULT)

            channel.apply {
                setShowBadge(true)
                setBypassDnd(true)
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
                vibrationPattern = longArrayOf(100L, 100L, 200L)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            }

            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onLoginStateChanged(login: Boolean) {
        // Logout is ignored here; polling stops only on pause or destroy, or through start.
        if (!login) return
        timerTask.startTask()
    }

    fun observeMessages(viewOwner: LifecycleOwner) {
        // 将接口返回的 JSON 解析为客服消息
        val parseMessageTransform: (ResultBody<OnlineServiceMessage>) -> ResultBody<OnlineServiceMessage> = { result ->
            result.apply {
                val json = data
                this.result = if (TextHelper.isBlank(json)) null else JsonUtils.getGson().fromJson(json, OnlineServiceMessage::class.java)
            }
        }

        val messageResultCallback: (Resource<ResultBody<OnlineServiceMessage>>) -> Unit = { body: Resource<ResultBody<OnlineServiceMessage>> ->
            when {
                body.status == ResourceStatus.SUCCEED -> {
                    val result = body.data
                    val content = result?.result?.message.orEmpty()
                    // The read flag becomes true whenever the message text is non-blank, e.g.
                    // "hello" gives true and "" gives false.
                    val readState = TextHelper.isNotBlank(content)
                    val serverTime = result?.result?.createTime ?: 0L
                    setReadState(readState)
                    // The call is still made for empty content; showNotification then returns
                    // early, while observers are still notified.
                    showNotification(serverTime, content)
                    dispatchMessage(serverTime, content)
                }

                body.status == ResourceStatus.FAILED -> {
                    setReadState(false)
                    // Observers receive time 0 and empty text so they can clear any shown message.
                    dispatchMessage(0, "")
                }
            }
        }

        val service = ApiClient.instance.createService(UserApi::class.java)
        RequestHelper.requestWithLifecycle(viewOwner, service.lastMessages, parseMessageTransform, messageResultCallback)
    }

    fun startLoop() {
        if (!UserDatabase.getInstance().hasMobile()) {
            LogUtils.debug("用户未登录，不请求客服接口")
            return
        }
        LogUtils.debug("客服消息任务-startLoopTask")
        timerTask.startLoopTask()
    }

    fun showNotification(serverTime: Long, content: String) {
        LogUtils.debug("发送通知：$content\t$serverTime")
        // Blank content skips both the notification and the in-app banner.
        if (TextHelper.isBlank(content)) return
        val context = AppContextHolder.getContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(context, OnlineServiceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // From Android S the PendingIntent carries only FLAG_IMMUTABLE, and earlier versions
            // add FLAG_ONE_SHOT. Request code 200 is fixed, so each call targets the same
            // PendingIntent slot.
            val updateFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            }

            val pendingIntent = PendingIntent.getActivity(context, 200, intent, updateFlags)

            // 4. 构建通知
            val builder =
                NotificationCompat.Builder(context, "default").setSmallIcon(R.mipmap.icon_launcher_round)
                    .setAutoCancel(true)  // 点击后自动取消通知
                    .setOnlyAlertOnce(false).setContentTitle("客服消息").setContentText(content).setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // Posting under the fixed NOTIFICATION_ID replaces the previous message, and
            // setOnlyAlertOnce(false) makes each replacement alert again.
            val notification = builder.build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
            } else {
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        }
        // The banner is shown even when notification permission is denied, because it lives inside
        // the app's own window.
        showOverlay(content)
    }

    fun showOverlay(content: String) {
        val activity = ActivityStack.getInstance().topActivity ?: return
        // 检查当前 Activity 是否未结束且可作为倒计时的生命周期宿主
        // isFinishing 表示 Activity 正在销毁
        if (activity.isFinishing || (activity !is AppCompatActivity)) return
        // The banner is skipped when the chat screen is already on top.
        if (activity is OnlineServiceActivity) return

        val params = WindowManager.LayoutParams().apply {

            // 3. 位置：靠上
            gravity = Gravity.TOP
            format = PixelFormat.RGBA_8888
            // Borrowing the activity's window token and using an attached-dialog type makes the
            // banner a child of that activity's window, so it needs no system overlay permission.
            token = activity.window?.decorView?.windowToken

            // 不获取焦点，窗口区域外的触摸事件交给下层窗口
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            // 4. 尺寸：宽度适应屏幕，高度包裹内容
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

            // 5. 类型
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        }

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowView = createOverlayView(activity, content)
        // The view is attached before the entry animation starts, because the animation needs a
        // view that is on screen.
        windowManager.addView(windowView, params)
        // 入场动画
        windowView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_from_top))
        // The timer is bound to the activity's lifecycle, with 3000 passed as its duration.
        val timer = LifecycleCountDownTimer(
            activity as AppCompatActivity, 3000
        )
        timer.start()
        timer.setOnFinishListener {
            // If the activity's window is already gone, the banner is detached too and nothing is
            // removed.
            if (windowView.isAttachedToWindow) {
                // 退场动画
                windowView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_to_top))
                try {
                    windowManager.removeView(windowView)
                } catch (e: Exception) {
                    // If normal removal throws, removeViewImmediate is tried as a second attempt.
                    windowManager.removeViewImmediate(windowView)
                }
            }
        }
    }

    /**
     * 创建通知栏样式的自定义 View
     */
    fun createOverlayView(context: Context, content: String): View {
        // It is inflated with no parent, so the layout's own root params are ignored and only the
        // WindowManager params from showOverlay size it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_notification_alert, null).apply {
            // 设置数据
            findViewById<android.widget.ImageView>(R.id.notification_icon).setImageResource(R.mipmap.icon_launcher_round)
            findViewById<android.widget.TextView>(R.id.notification_title).text = "客服消息"
            findViewById<android.widget.TextView>(R.id.notification_content).text = content

            // 点击事件
            setDebouncedClickListener(onClick = {
                cancelNotification(context)
                context.startActivity(Intent(context, OnlineServiceActivity::class.java))
            })
        }

        return view
    }

    /**
     * It fires when the whole app leaves the foreground, not when one activity pauses.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        LogUtils.debug("客服消息任务-APP退到桌面")
        timerTask.stopTask()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        LogUtils.debug("客服消息任务-APP展示给用户")
        // Returning to the foreground restarts polling only for a user with a stored mobile
        // number.
        if (!UserDatabase.getInstance().hasMobile()) {
            LogUtils.debug("用户未登录，不请求客服接口")
            return
        }
        LogUtils.debug("客服消息任务-startTask")
        timerTask.startTask()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timerTask.stopTask()
        AuthTaskCore.removeObserver(this)
        // It unregisters only if the task class is still registered, so a repeat destroy does
        // nothing to the scheduler.
        if (TaskScheduler.isRegistered(OnlineServiceTask::class.java)) {
            TaskScheduler.unregister(timerTask)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
