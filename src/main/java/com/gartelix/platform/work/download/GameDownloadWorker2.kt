/*
 * Runs as a foreground WorkManager job that starts, stops and deletes game APK downloads through
 * Aria, driven by local broadcasts, and installs each finished file. doWork registers with Aria,
 * creates the notification channel and builder, and goes to the foreground. It then resolves the
 * download folder and registers the broadcast receiver, whose four listeners call startDownload,
 * stopTask, deleteTask and reportDownloadStatus. taskIds maps a body's rowId to its Aria task id,
 * and bodies maps a download URL to its GameDownloadBody. Aria callbacks copy task speed, state
 * and progress into the body, and notifyDownloadTaskStateChanged then persists it, dispatches it
 * and refreshes its notification.
 */
package com.gartelix.platform.work.download

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.request.Resource
import app.AppHolder
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.target.HttpNormalTarget
import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import com.arialyy.aria.core.task.DownloadTask
import app.errors.ApiException
import com.yhjy.app.R
import app.ui2.DeviceUtils
import app.ui2.FileUtils
import logger.LogUtils
import app.coupon.CouponRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GameDownloadWorker2(context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    IGameDownloadTask {

    private var notificationBuilder: NotificationCompat.Builder? = null
    private var workDirectory: String = ""
    /**
     * Keyed by GameDownloadBody.rowId. The value is the task id that Aria's create() returns and
     * that load(id) later accepts for resume, stop and cancel.
     */
    private val taskIds = LinkedHashMap<String, Long>()
    private val eventReceiver = DownloadEventReceiver()
    /**
     * Ensures the receiver is registered with LocalBroadcastManager at most once, even if
     * registerListeners is called again.
     */
    private val receiverRegistered = AtomicBoolean(false)
    /**
     * Keyed by download URL, because the Aria callbacks look bodies up by task.key. A callback
     * whose key is not one of these URLs is ignored.
     */
    private val bodies = ConcurrentHashMap<String, GameDownloadBody>()

    /**
     * Aria's own length lookup asks the header map for "Content-Length" in that exact case; header
     * names are case-insensitive, and a host or HTTP client may give it as "Content-length".
     */
    class ContentLengthAdapter : IHttpFileLenAdapter {
        // Returns -1 when no header matches or its first value is not a number. For example,
        // "content-length: 2048" gives 2048, and a missing header or "abc" gives -1.
        override fun handleFileLen(headers: Map<String?, List<String>?>): Long =
            headers.entries.firstOrNull { "Content-Length".equals(it.key, ignoreCase = true) }
                ?.value?.firstOrNull()?.toLongOrNull() ?: -1L
    }

    /**
     * Turns one local broadcast action into calls to whichever listener is set. The extra
     * DOWNLOAD_TASK_TYPE picks the listener, and a missing type defaults to 0, the add-task
     * branch.
     */
    inner class DownloadEventReceiver : BroadcastReceiver() {
        private var downloadListener: ((Int, String, String, Int, Int, String) -> Unit)? = null
        private var stopListener: ((Int, Int, Int) -> Unit)? = null
        private var deleteListener: ((GameDownloadBody?) -> Unit)? = null
        private var reportListener: ((Int, Int, String) -> Unit)? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != "com.android.DOWNLOAD_TASK_ACTION") return

            val extras = intent.extras ?: Bundle.EMPTY
            // 0:添加任务 1:停止任务 2:删除任务 3:上报下载状态
            when (extras.getInt("com.android.DOWNLOAD_TASK_TYPE", 0)) {
                0 -> {
                    val gameId = extras.getInt("com.android.DOWNLOAD_TASK_GAME_ID", 0)
                    val gameName = extras.getString("com.android.DOWNLOAD_TASK_GAME_NAME", "")
                    val gameLogo = extras.getString("com.android.DOWNLOAD_TASK_GAME_LOGO", "")
                    val platformId = extras.getInt("com.android.DOWNLOAD_TASK_PLATFORM_ID", 0)
                    val platformGameId = extras.getInt("com.android.DOWNLOAD_TASK_PLATFORM_GAME_ID", 0)
                    val downloadUrl = extras.getString("com.android.DOWNLOAD_TASK_DOWNLOAD_URL", "")
                    downloadListener?.invoke(gameId, gameName, gameLogo, platformId, platformGameId, downloadUrl)
                }

                1 -> {
                    val gameId = extras.getInt("com.android.DOWNLOAD_TASK_GAME_ID", 0)
                    val platformId = extras.getInt("com.android.DOWNLOAD_TASK_PLATFORM_ID", 0)
                    val platformGameId = extras.getInt("com.android.DOWNLOAD_TASK_PLATFORM_GAME_ID", 0)
                    stopListener?.invoke(gameId, platformId, platformGameId)
                }


                // Android 13 and later need the typed getParcelable overload. A missing or
                // wrong-typed body arrives as null, which deleteTask answers with a failure
                // result.
                2 -> {
                    val gameBody = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable<GameDownloadBody>("com.android.DOWNLOAD_TASK_BODY", GameDownloadBody::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable("com.android.DOWNLOAD_TASK_BODY") as? GameDownloadBody
                    }
                    deleteListener?.invoke(gameBody)
                }

                // Passes the GAME_ID extra in as the report's game id argument, so senders of type
                // 3 must put the platform game id under that key.
                3 -> {
                    val reportType = extras.getInt("com.android.DOWNLOAD_REPORT_TYPE", 0)
                    val platformGameId = extras.getInt("com.android.DOWNLOAD_TASK_GAME_ID", 0)
                    val downloadUrl = extras.getString("com.android.DOWNLOAD_TASK_DOWNLOAD_URL", "")
                    reportListener?.invoke(reportType, platformGameId, downloadUrl)
                }
            }
        }

        fun setDeleteListener(listener: (GameDownloadBody?) -> Unit) {
            deleteListener = listener
        }

        fun setReportListener(listener: (Int, Int, String) -> Unit) {
            reportListener = listener
        }

        fun setDownloadListener(listener: (Int, String, String, Int, Int, String) -> Unit) {
            downloadListener = listener
        }

        fun setStopListener(listener: (Int, Int, Int) -> Unit) {
            stopListener = listener
        }
    }

    init {
        Aria.init(applicationContext)
    }

    /**
     * The listener setters run on every call, so each call replaces the previous lambdas, while
     * the receiver itself is registered only the first time.
     */
    private fun registerListeners() {
        if (receiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            val context = AppHolder.getAppContext()
            intentFilter.addAction("com.android.DOWNLOAD_TASK_ACTION")
            LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver, intentFilter)
        }
        eventReceiver.run {
            setDownloadListener { gameId, gameName, gameLogo, platformId, platformGameId, downloadUrl ->
                startDownload(gameId, gameName, gameLogo, platformId, platformGameId, downloadUrl)
            }
            setStopListener { gameId, platformId, platformGameId ->
                stopTask(gameId, platformId, platformGameId)
            }
            setDeleteListener { body ->
                deleteTask(body)
            }
            setReportListener { downloadState, gameId, downloadUrl ->
                reportDownloadStatus(downloadState, gameId, downloadUrl)
            }
        }
    }


    /**
     * 根据任务ID删除下载任务
     *
     * @param body 游戏下载请求类
     */
    override fun deleteTask(body: GameDownloadBody?) {
        // A null body fails at once, before the loading state is dispatched.
        if(body == null){
            val error = ApiException.create(1, "删除失败!")
            GameDownloadHelper.getInstance().dispatchRequest(Resource.Companion.failed(error))
            return
        }
        val rowId = body.rowId
        // Uses the same sum that updateNotificationProgress uses, so the right notification is
        // cancelled. For example, platformId 3 and platformGameId 120 give id 123.
        val notificationId = body.platformId + body.platformGameId
        GameDownloadHelper.getInstance().dispatchRequest(Resource.Companion.loading())
        AppHolder.getAppScope().launch(Dispatchers.IO) {
            try {
                // Cancels the Aria task only if this worker created it. The rowId is removed from
                // taskIds either way.
                taskIds[rowId]?.apply {
                    Aria.download(this@GameDownloadWorker2)
                        .load(this)
                        .ignoreCheckPermissions()
                        .cancel(true)
                }
                taskIds.remove(rowId)
                delay(200)
                var deleted = false
                // Retries until deletePath reports true. The file must be gone before the database
                // row is removed and success is dispatched.
                while (!deleted) {
                    deleted = FileUtils.INSTANCE.deletePath(body.filePath)
                    log("删除游戏下载的apk文件,删除状态$deleted")
                }
                val downloadDao = GameDownloadHelper.getInstance().dao
                var deleteBody = downloadDao.getById(rowId)
                // Repeats the delete until getById returns null, so the row is confirmed gone
                // before success is reported.
                while (deleteBody != null) {
                    downloadDao.delete(rowId)
                    deleteBody = downloadDao.getById(rowId)
                }
                delay(200)
                log("删除游戏下载任务成功!")
                //删除通知栏内的下载消息
                withContext(Dispatchers.Main) {
                    GameDownloadHelper.getInstance().cancelNotification(notificationId)
                    // 更新下载状态
                    GameDownloadHelper.getInstance().dispatchRequest(Resource.Companion.succeed(rowId))
                }
            } catch (e: Exception) {
                log("删除失败 game:${body.gameName}\t失败原因：${e.message}")
                withContext(Dispatchers.Main) {
                    val error = ApiException.create(1, "删除失败!")
                    GameDownloadHelper.getInstance().dispatchRequest(Resource.Companion.failed(error))
                }
            }
        }
    }


    /**
     * 添加下载任务
     *
     * @param gameId         游戏id
     * @param gameName       游戏名称
     * @param gameLogo       游戏logo
     * @param platformId     所属平台id
     * @param platformGameId 平台游戏id
     * @param downloadUrl    下载地址
     */
    override fun startDownload(gameId: Int, gameName: String, gameLogo: String, platformId: Int, platformGameId: Int, downloadUrl: String) {
        // Slashes in the game name become underscores so the name stays one path segment. For
        // example, "A/B", 3 and 120 give "A_B_3_120.apk".
        val fileName = String.format("%s_%s_%s.apk", gameName.replace("/", "_"), platformId, platformGameId)
        //创建下载类
        val body = GameDownloadBody.create(gameId, gameName, gameLogo, platformId, platformGameId, downloadUrl)
        //查询该任务的下载状态
        body.downloadState = GameDownloadHelper.getInstance().getState(body.rowId)
        // workDirectory is set in doWork before registerListeners, so broadcasts only reach here
        // after the folder is known.
        val filePath = workDirectory + "/" + fileName
        body.filePath = filePath
        log("开始下载：$body")
        //判断是否已经任务在下载状态
        if (taskIds.containsKey(body.rowId)) {
            val  id = taskIds[body.rowId] ?: 0L
            val taskState = Aria.download(this).load(id).ignoreCheckPermissions() as HttpNormalTarget
            //任务不在下载中，恢复下载任务
            if (taskState.taskState != 4) {
                taskState.resume()
            }
            return
        }
        // A new task records its Aria id under rowId and its body under the URL. The body is then
        // persisted and dispatched with the state read from GameDownloadHelper.
        taskIds[body.rowId] = Aria.download(this)
            .load(downloadUrl)
            .setFilePath(filePath)
            .option(HttpOption().setFileLenAdapter(ContentLengthAdapter()))
            .ignoreCheckPermissions()
            .create()
        bodies[downloadUrl] = body
        //更新注册表的下载状态
        notifyDownloadTaskStateChanged(body)
    }

    /**
     * Each step depends on the one before it. The channel and builder must exist before the
     * foreground notification and progress updates, and the folder must exist before listeners can
     * start downloads. Both paths return success, so WorkManager never retries the work.
     */
    override suspend fun doWork(): Result {
        return try {
            Aria.download(this).register()
            createNotificationChannel(applicationContext)
            setForegroundAsync(createForegroundInfo(applicationContext))
            val folder = createDownloadFolder(applicationContext)
            workDirectory = folder.absolutePath
            registerListeners()
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.success()
        }
    }

    /**
     * 创建下载目录
     */
    private suspend fun createDownloadFolder(context: Context): File = suspendCoroutine { continuation ->
        val appName = context.getString(context.applicationInfo.labelRes)
        val fileDirectory = FileUtils.INSTANCE.getChildDirectory(context.getExternalFilesDir(null), "downloads")
        continuation.resume(
            fileDirectory
                ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName)
        )
    }


    /**
     * 创建前台通知
     *
     * @param context
     */
    private fun createForegroundInfo(context: Context): ForegroundInfo {
        val notification = buildNotification(context)
        // Uses the compat manager when the API level is at least 26 and POST_NOTIFICATIONS is
        // granted, and the platform manager otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            )) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManager = GameDownloadHelper.getInstance().notificationManagerCompat
            notificationManager.notify(101, notification)
        } else {
            val notificationManager = GameDownloadHelper.getInstance().notificationManager
            notificationManager.notify(101, notification)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(101, buildNotification(context), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(101, buildNotification(context))
        }
    }

    /**
     * 构建通知
     *
     * @param context
     * @return
     */
    private fun buildNotification(context: Context): Notification {
        val appName = context.getString(context.applicationInfo.labelRes)
        // "default_worker" must match the channel id created in createNotificationChannel for the
        // notification to show on Android 8 and later.
        val builder = NotificationCompat.Builder(context, "default_worker")
        builder.setTicker(appName)
        builder.setContentTitle(appName)
        builder.setContentText(appName + "正在后台运行中")
        builder.setSmallIcon(R.mipmap.icon_launcher)
        builder.setOngoing(true)
        return builder.build()
    }

    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = GameDownloadHelper.getInstance().notificationManager
            val channel = NotificationChannel(
                "default_worker",
                "下载任务",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(true)//显示徽章
            channel.setBypassDnd(true)//防止免打扰模式
            channel.enableLights(true)//这个特性是为了提醒用户阅读APP中的消息的LED灯带
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100L, 100L, 200L)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(channel)
        }
        initNotificationBuilder(context)
    }

    /**
     * 配置通知，点击该通知，应用回到前台
     * @param context Context
     */
    private fun initNotificationBuilder(context: Context) {
        val intent = Intent(context, GameDownloadHelper.getInstance().activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val contentIntent: PendingIntent
        contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 200,
                intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 200,
                intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val builder = NotificationCompat.Builder(context, "default_worker").also { notificationBuilder = it }
        builder.setSmallIcon(R.mipmap.icon_launcher)
        builder.setContentIntent(contentIntent)
        builder.setAutoCancel(true)
        builder.setOngoing(true)//常驻通知栏
    }


    /**
     * 停止下载
     *
     * @param gameId         游戏id
     * @param platformId     所属平台id
     * @param platformGameId 平台游戏id
     */
    override fun stopTask(gameId: Int, platformId: Int, platformGameId: Int) {
        AppHolder.getAppScope().launch(Dispatchers.IO) {
            // Rebuilds the task key as the default Base64 of "gameId.platformId.platformGameId".
            // trim drops the trailing newline that flag 0 adds. Only a task stored under that
            // exact key is stopped.
            val rowId = "$gameId.$platformId.$platformGameId"
            val base64String = Base64.encodeToString(rowId.toByteArray(), 0).trim()
            taskIds[base64String]?.apply {
                Aria.download(this@GameDownloadWorker2)
                    .load(this)
                    .ignoreCheckPermissions()
                    .stop()
            }
            // The stored body is set to state 4 about 500 ms after the stop, whatever state the
            // Aria callbacks wrote meanwhile. buildStatusText shows 4 as "下载已取消".
            delay(500)//延迟500ms
            val helper = GameDownloadHelper.getInstance()
            val body = helper.findBody(gameId, platformId, platformGameId)
            body?.apply {
                downloadState = 4
                helper.modify(body)
                withContext(Dispatchers.Main) {
                    log("暂停游戏下载任务")
                    GameDownloadHelper.getInstance()
                        .dispatchBody(body)
                }
            }
        }
    }

    /**
     * Aria任务状态转换为下载状态
     */
    private fun mapTaskState(task: DownloadTask): Int {
        // Converts Aria's task state to the body's downloadState, which buildStatusText reads. For
        // example, Aria 4 becomes 2, shown as "下载中：n%", and Aria 0 becomes 3, "下载失败". Aria 5 and 6
        // both become 0, and unlisted states become -1, both of which show empty text.
        return when (task.state) {
            0 -> 3
            5, 6 -> 0
            1 -> 6
            2 -> 4
            4 -> 2
            3 -> 5
            else -> -1
        }
    }

    /**
     * The database write runs on IO and completes before the dispatch and notification update run
     * on the main thread, so observers see the stored body. Every Aria callback handled here goes
     * through this path.
     */
    private fun notifyDownloadTaskStateChanged(body: GameDownloadBody) {
        AppHolder.getAppScope().launch(Dispatchers.IO) {
            GameDownloadHelper.getInstance().modify(body)
            withContext(Dispatchers.Main) {
                GameDownloadHelper.getInstance()
                    .dispatchBody(body)
                updateNotificationProgress(body)
            }
        }
    }

    /**
     * States 6 and 7 share the completion text. Any state not listed, including 0 and -1, gives an
     * empty string.
     */
    private fun buildStatusText(state: Int, progress: Int): String {
        return when (state) {
            6, 7 -> "下载完成"
            3 -> "下载失败"
            2 -> "下载中：$progress%"
            5 -> "正在排队"
            4 -> "下载已取消"
            else -> ""
        }
    }

    /**
     * 更新前台通知下载进度
     *
     * @param body
     */
    private fun updateNotificationProgress(body: GameDownloadBody) {
        // All games share one builder, so its title and progress are overwritten with this body's
        // values before each post under the game's own id.
        val progress = body.progressPercent
        val notificationId = body.platformId + body.platformGameId
        notificationBuilder?.apply {
            setContentTitle(body.gameName)
            setProgress(100, progress, false)
            setContentText(buildStatusText(body.downloadState, progress))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.POST_NOTIFICATIONS
                )) == PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManager = GameDownloadHelper.getInstance().notificationManagerCompat
                notificationManager.notify(notificationId, this.build())
            } else {
                val notificationManager = GameDownloadHelper.getInstance().notificationManager
                notificationManager.notify(notificationId, this.build())
            }
        }
    }

    fun onTaskCancelled(task: DownloadTask) {
        log("任务被删除")
        // Cancelled, running, resumed, stopped and waiting callbacks all copy speed, mapped state,
        // progress and size into the body. A null speed is shown as "0K/s".
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    fun onDownloadCompleted(task: DownloadTask) {
        log("下载完成")
        bodies[task.key]?.let { body ->
            val filePath = task.filePath
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            body.downloadState = mapTaskState(task)
            // A completion callback for an unfinished task only records the state. It skips
            // reporting, package lookup and installation.
            if (!task.isComplete) {
                log("下载异常：下载未完成")
                notifyDownloadTaskStateChanged(body)
                return
            }
            reportDownloadStatus(1, body.platformGameId, body.downloadUrl)
            // A package name that cannot be read from the APK is stored as an empty string.
            body.filePackageName = DeviceUtils.getApkPackageName(applicationContext, filePath) ?: ""
            notifyDownloadTaskStateChanged(body)
            // 延迟后安装apk
            AppHolder.getAppScope().launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    DeviceUtils.installApkFromPath(applicationContext, filePath)
                }
            }
        }
    }

    /**
     * Reports failure (2) to the server before updating the body. Progress and size are left as
     * they were, and a null task is only logged.
     */
    fun onTaskFailed(task: DownloadTask?, e: Exception?) {
        log("任务ID：${task?.entity?.id ?: -1L}\t异常信息：${e?.message ?: "下载异常"}")
        task?.let { downloadTask ->
            bodies[downloadTask.key]?.let {
                reportDownloadStatus(2, it.platformGameId, it.downloadUrl)
                it.downloadSpeed = downloadTask.convertSpeed ?: "0K/s"
                it.downloadState = mapTaskState(downloadTask)
                notifyDownloadTaskStateChanged(it)
            }
        }
    }

    fun onTaskRunning(task: DownloadTask) {
        log("正在下载")
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    fun onTaskResumed(task: DownloadTask) {
        log("恢复下载")
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    /**
     * Records the file path Aria actually uses. Progress is left as it was and is filled in by
     * later callbacks.
     */
    fun onTaskStarted(task: DownloadTask) {
        log("开始下载")
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.filePath = task.filePath
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    fun onTaskStopped(task: DownloadTask) {
        log("任务停止")
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    fun onTaskWaiting(task: DownloadTask) {
        log("队列已经满了，继续创建新任务")
        bodies[task.key]?.let { body ->
            body.downloadSpeed = task.convertSpeed ?: "0K/s"
            body.downloadState = mapTaskState(task)
            body.downloadProgress = task.currentProgress
            body.downloadTotal = task.fileSize
            notifyDownloadTaskStateChanged(body)
        }
    }

    private fun log(message: String) {
        Log.i("下载任务", message)
    }

    /**
     * 上报游戏下载量统计
     *
     * @param downloadState
     * @param gameId
     */
    override fun reportDownloadStatus(downloadState: Int, gameId: Int, downloadUrl: String) {
    CouponRepository.instance.uploadCouponRecord(
        downloadState,
        gameId,
        downloadUrl) {
            LogUtils.debug("下载任务统计：$it")
        }
    }
}
