/*
 * Keeps a process-wide record of game downloads and links it to the app lifecycle, a Room table of
 * download rows, and local broadcasts. It observes the process lifecycle: on create, rows in state
 * 2 become 4, and on start, states 6 and 7 are reconciled with what is installed before every row
 * is pushed to the registered GameDownloadService observers. Other parts of the app post work as
 * local broadcasts with the action "com.android.DOWNLOAD_TASK_ACTION", where the task type is 0
 * for a game, 1 for a platform, 2 for a body and 3 for a report. initialize must run before the
 * notification getters are read, and setActivityClass must run before activityClass is read.
 */
package com.gartelix.platform.work.download

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.AppHolder
import com.gartelix.platform.data.db.GameDownloadDatabase
import app.download.db.GameDownloadDao
import app.download.db.GameDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import app.request.Resource
import com.yhjy.app.R
import app.ui2.FileUtils
import app.ui2.PreferenceStore
import app.ui2.DeviceUtils
import app.ui2.buildBundle
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shared through getInstance, and registered on ProcessLifecycleOwner by initialize, which is how
 * the lifecycle overrides below get called.
 */
internal class GameDownloadHelper : IGameDownloadTask {

    /**
     * Stays null until initialize runs. cancelNotification tolerates that, but the
     * notificationManager getter does not.
     */
    private var notificationManagerRef: NotificationManager? = null

    private var notificationManagerCompatRef: NotificationManagerCompat? = null

    /**
     * Built on first access of database or dao, so the first caller pays the cost of opening the
     * database.
     */
    val database by lazy {
        Room.databaseBuilder(
            AppHolder.context,
            GameDownloadDatabase::class.java,
            "game_download.db"
        )
            // Optimize database with WAL
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            // Migrate database destructively
            .fallbackToDestructiveMigration()
            // Allow main thread queries
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Each access goes through the lazy database, so reading dao is enough to open it.
     */
    val dao: GameDownloadDao get() = database.downloadDao

    /**
     * Filled by initialize with keys -1 through 7. Until then it is empty, and getStatusText
     * returns the default text for every key.
     */
    private val statusTexts: MutableMap<Int, String> = mutableMapOf()

    /**
     * Empty until setActivityClass stores a class. Later calls replace it.
     */
    private val activityClassRef = AtomicReference<Class<out FragmentActivity>>()

    /**
     * A plain set, so adding the same observer twice keeps one entry, and access is not
     * synchronized.
     */
    private val observers: MutableSet<GameDownloadService> = mutableSetOf()

    /**
     * Throws NullPointerException when read before initialize.
     */
    val notificationManager: NotificationManager get() = notificationManagerRef!!

    val notificationManagerCompat: NotificationManagerCompat get() = notificationManagerCompatRef!!

    /**
     * Throws NullPointerException when read before setActivityClass.
     */
    val activityClass: Class<out FragmentActivity> get() = activityClassRef.get()!!

    override fun onCreate(owner: LifecycleOwner) {
        LogUtils.debug("APP初次创建")
        // Runs on the IO dispatcher so the query and the updates stay off the main thread. In
        // statusTexts, key 2 is the stop text and key 4 is the continue text.
        AppHolder.scope.launch(Dispatchers.IO) {
            // Downloads left in state 2 are switched to state 4
            val items = dao.getAll().orEmpty()
            items.filter { it.downloadState == 2 }
                .forEach {
                    dao.updateState(
                        it.rowId,
                        4
                    )
                }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.debug("APP进程将被杀掉")
        AppHolder.scope.launch(Dispatchers.IO) {
            // Downloads left in state 2 are switched to state 4
            val items = dao.getAll().orEmpty()
            items.filter { it.downloadState == 2 }
                .forEach {
                    dao.updateState(
                        it.rowId,
                        4
                    )
                }
        }
    }

    /**
     * Brings stored states back in line with the device when the app comes to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        LogUtils.debug("APP由后台切换到前台")
        val context = AppHolder.context
        AppHolder.scope.launch(Dispatchers.IO) {
            val items = dao.getAll().orEmpty()
            items.forEach {
                // For example, a row in state 6 whose package now appears installed moves to 7,
                // and its APK is deleted unless the user turned that off.
                if (it.downloadState == 6
                    && DeviceUtils.isAppInstalled(context, it.filePackageName)) {
                    // Ready to install, but already installed: mark as openable
                    dao.updateState(
                        it.rowId,
                        7
                    )
                    // The key defaults to true, so files are deleted when the preference was never
                    // set.
                    val deleteApk = PreferenceStore.getInstance().getBoolean("installation_complete_delete_apk", true)
                    LogUtils.debug("是否删除安装包：$deleteApk")
                    if (deleteApk) {
                        FileUtils.INSTANCE.deletePath(it.filePath)
                    }
                }
                else if (it.downloadState == 7
                    && !DeviceUtils.isAppInstalled(context, it.filePackageName)) {
                        // Marked as openable, but no longer installed
                        val filePath = it.filePath
                        // If the APK is still on disk the row can be installed again, so it
                        // returns to 6. Otherwise the row is reset through updateProgress with
                        // zeroes and an empty string.
                        if (File(filePath).isFile) {
                            dao.updateState(
                                it.rowId,
                                6
                            )
                        } else {
                            dao.updateProgress(
                                it.rowId,
                                0,
                                0L,
                                ""
                            )
                        }
                }
            }
            delay(200)
            // Reads the rows again so the observers see the states just written. A null list ends
            // the coroutine here, while the earlier read used orEmpty.
            val all = dao.getAll() ?: return@launch
            all.forEach {
                // Switches to Main once per row, so each observer callback runs on the main
                // thread.
                withContext(Dispatchers.Main) {
                    dispatchBody(it)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // ignored
    }

    override fun onPause(owner: LifecycleOwner) {
        // ignored
    }

    override fun onStop(owner: LifecycleOwner) {
        // ignored
    }

    fun sendBodyTask(body: GameDownloadBody?) {
        val broadcastManager = LocalBroadcastManager.getInstance(AppHolder.context)
        val intent = Intent("com.android.DOWNLOAD_TASK_ACTION")
        intent.putExtras(buildBundle {
            putInt("com.android.DOWNLOAD_TASK_TYPE", 2)
            // With a null body the extra is left out, and the broadcast carries only the type.
            if (body != null)
                putParcelable("com.android.DOWNLOAD_TASK_BODY", body)
        })
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Task type 3 carries a report code with the game id and URL it refers to.
     */
    fun sendReportTask(reportType: Int, gameId: Int, downloadUrl: String) {
        val broadcastManager = LocalBroadcastManager.getInstance(AppHolder.context)
        val intent = Intent("com.android.DOWNLOAD_TASK_ACTION")
        intent.putExtras(buildBundle {
            putInt("com.android.DOWNLOAD_TASK_TYPE", 3)
            putInt("com.android.DOWNLOAD_REPORT_TYPE", reportType)
            putInt("com.android.DOWNLOAD_TASK_GAME_ID", gameId)
            putString("com.android.DOWNLOAD_TASK_DOWNLOAD_URL", downloadUrl)
        })
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * The lambda is called right away, once, and its result is stored. It is not kept for later
     * calls.
     */
    fun setActivityClass(tClass: () -> Class<out FragmentActivity>) {
        activityClassRef.set(tClass())
    }

    fun initialize(context: Context) {
        // Adding the observer brings it up to the current process state, so onCreate and onStart
        // may start their IO work before the rest of this method has run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        notificationManagerCompatRef = NotificationManagerCompat.from(context)

        notificationManagerRef = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager

        // 创建下载任务线程
        val downloader = OneTimeWorkRequest.Builder(GameDownloadWorker2::class.java).build()
        // The request is not enqueued as unique work, so each call to initialize enqueues another
        // GameDownloadWorker2.
        WorkManager.getInstance(context).enqueue(downloader)

        // 创建状态文本国际化
        statusTexts[0] = context.getString(R.string.game_download_default)
        statusTexts[1] = context.getString(R.string.game_download_wait)
        statusTexts[2] = context.getString(R.string.game_download_stop)
        statusTexts[3] = context.getString(R.string.game_download_retry)
        statusTexts[4] = context.getString(R.string.game_download_continue)
        statusTexts[5] = context.getString(R.string.game_download_failure)
        statusTexts[6] = context.getString(R.string.game_download_install)
        statusTexts[7] = context.getString(R.string.game_download_open)
        // -1 and 0 share the default text.
        statusTexts[-1] = context.getString(R.string.game_download_default)
    }

    /**
     * Task type 1 identifies the download only by its three ids.
     */
    fun sendPlatformTask(gameId: Int, platformId: Int, platformGameId: Int) {
        val broadcastManager = LocalBroadcastManager.getInstance(AppHolder.context)
        val intent = Intent("com.android.DOWNLOAD_TASK_ACTION")
        intent.putExtras(buildBundle {
            putInt("com.android.DOWNLOAD_TASK_TYPE", 1)
            putInt("com.android.DOWNLOAD_TASK_GAME_ID", gameId)
            putInt("com.android.DOWNLOAD_TASK_PLATFORM_ID", platformId)
            putInt("com.android.DOWNLOAD_TASK_PLATFORM_GAME_ID", platformGameId)
        })
        broadcastManager.sendBroadcast(intent)
    }

    fun getStatusText(status: Int): String {
        // Keys outside -1..7 fall back to the default text. For example, 9 shows the same text as
        // 0.
        return statusTexts[status] ?: AppHolder.context.getString(R.string.game_download_default)
    }

    fun addObserver(observer: GameDownloadService) {
        observers.add(observer)
    }

    fun removeObserver(observer: GameDownloadService) {
        observers.remove(observer)
    }

    fun cancelNotification(id: Int) {
        // N_MR1 is API 25, so API 26 and above cancel through the compat manager. Safe calls make
        // this a no-op before initialize.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            notificationManagerCompatRef?.cancel(id)
        } else {
            notificationManagerRef?.cancel(id)
        }
    }

    /**
     * Every branch makes the same call, so each registered observer gets the request. Observers
     * must not add or remove themselves from inside the callback, because the set is iterated
     * directly.
     */
    fun dispatchRequest(request: Resource<String>) {
        observers.forEach { observer ->
            if (observer is Activity && !observer.isDestroyed) {
                observer.enqueueRequest(request)
            } else if (observer is Fragment && observer.userVisibleHint) {
                observer.enqueueRequest(request)
            } else if (observer is View && observer.isAttachedToWindow) {
                observer.enqueueRequest(request)
            } else {
                observer.enqueueRequest(request)
            }
        }
    }

    /**
     * As with dispatchRequest, every observer gets startDownload whichever branch matches. The
     * same rule against changing the set during iteration applies.
     */
    fun dispatchBody(body: GameDownloadBody) {
        observers.forEach { observer ->
            if (observer is Activity && !observer.isDestroyed) {
                observer.startDownload(body)
            } else if (observer is Fragment && observer.userVisibleHint) {
                observer.startDownload(body)
            } else if (observer is View && observer.isAttachedToWindow) {
                observer.startDownload(body)
            } else {
                observer.startDownload(body)
            }
        }
    }

    @MainThread
    fun modify(body: GameDownloadBody, onCompleted: (() -> Unit)? = null) {
        // Looks the row up by rowId to choose between update and insert. onCompleted runs on Main
        // only after the write has finished.
        AppHolder.scope.launch(Dispatchers.IO) {
            if (dao.getById(body.rowId) != null) {
                dao.update(body)
            } else {
                dao.insert(body)
            }
            withContext(Dispatchers.Main) {
                onCompleted?.invoke()
            }
        }
    }

    @WorkerThread
    suspend fun getAllBodies(): List<GameDownloadBody> = suspendCoroutine {
        it.resume(dao.getAll().orEmpty())
    }

    // The row id is the Base64 form of "gameId.platformId.platformGameId"
    @WorkerThread
    fun findBody(gameId: Int, platformId: Int, platformGameId: Int): GameDownloadBody?
            = dao.getById(
                Base64.encodeToString("$gameId.$platformId.$platformGameId".toByteArray(Charsets.UTF_8), Base64.DEFAULT).trim()
            )

    /**
     * Runs the query on the calling thread.
     */
    @WorkerThread
    fun getState(id: String): Int = dao.getDownloadState(id)

    /**
     * Task type 0 carries the full game details alongside the same three ids used by the platform
     * task.
     */
    fun sendGameTask(gameId: Int, gameName: String, gameLogo: String, platformId: Int, platformGameId: Int, downloadUrl: String) {
        val broadcastManager = LocalBroadcastManager.getInstance(AppHolder.context)
        val intent = Intent("com.android.DOWNLOAD_TASK_ACTION")
        intent.putExtras(buildBundle {
            putInt("com.android.DOWNLOAD_TASK_TYPE", 0)
            putInt("com.android.DOWNLOAD_TASK_GAME_ID", gameId)
            putString("com.android.DOWNLOAD_TASK_GAME_NAME", gameName)
            putString("com.android.DOWNLOAD_TASK_GAME_LOGO", gameLogo)
            putInt("com.android.DOWNLOAD_TASK_PLATFORM_ID", platformId)
            putInt("com.android.DOWNLOAD_TASK_PLATFORM_GAME_ID", platformGameId)
            putString("com.android.DOWNLOAD_TASK_DOWNLOAD_URL", downloadUrl)
        })
        broadcastManager.sendBroadcast(intent)
    }

    companion object {
        /**
         * Volatile makes the stored instance visible to other threads without taking the lock.
         */
        @Volatile
        private var h: GameDownloadHelper? = null

        fun getInstance(): GameDownloadHelper {
            // Returns the cached instance when one is set. Otherwise it builds one inside the lock
            // and stores it in h.
            return h ?: synchronized(this) {
                GameDownloadHelper().apply {
                    h = this
                }
            }
        }
    }
}
