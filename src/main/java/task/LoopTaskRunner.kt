package task

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import binder.ServiceBinder
import com.gartelix.app.service.OnlineServiceTask

/**
 * Connection to the online-service message task: once TaskScheduler has bound OnlineServiceTask,
 * the calls below run the service's one-shot request, its polling loop, or stop both. While the
 * service is not connected they do nothing.
 */
class LoopTaskRunner : ServiceConnection {

    /**
     * Volatile so a call from any thread sees the latest connect or disconnect.
     */
    @Volatile
    private var service: OnlineServiceTask? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder that is not a ServiceBinder leaves service null, and the calls do nothing.
        service = (binder as? ServiceBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }

    /**
     * 请求一次客服消息
     */
    fun startTask() {
        service?.startTask()
    }

    /**
     * 轮询客服消息
     */
    fun startLoopTask() {
        service?.startLoop()
    }

    /**
     * 停止客服消息任务
     */
    fun stopTask() {
        service?.stopTasks()
    }
}
