/*
 * Forwards each Aria download callback for a GameDownloadWorker2 to the matching handler on that
 * worker, which Aria supplies through setListener.
 */
package com.gartelix.platform.work.download

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `GameDownloadWorker2$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    /**
     * setListener must run before any callback; until then, reading this lateinit field throws.
     */
    private lateinit var obj: GameDownloadWorker2

    override fun setListener(obj: Any?) {
        this.obj = ((obj) as (GameDownloadWorker2));
    }

    /**
     * Every callback except onTaskFail asserts the task is non-null with !!, so a null task throws
     * here. onTaskFail passes a nullable task through unchanged.
     */
    override fun onWait(task: DownloadTask?) {
        obj.onTaskWaiting(task!!)
    }

    override fun onTaskStop(task: DownloadTask?) {
        obj.onTaskStopped(task!!)
    }

    override fun onTaskStart(task: DownloadTask?) {
        obj.onTaskStarted(task!!)
    }


    override fun onTaskRunning(task: DownloadTask?) {
        obj.onTaskRunning(task!!)
    }

    override fun onTaskResume(task: DownloadTask?) {
        obj.onTaskResumed(task!!)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.onTaskFailed(task, e)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj.onDownloadCompleted(task!!)
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj.onTaskCancelled(task!!)
    }
}
