/*
 * Extends the base listener with a speed-tracking assist extension. The constructor builds a
 * Listener4Assist whose per-task models come from ListenerFactory, points the extension's callback
 * at this object, and installs the extension on the dispatcher. The plain Listener4Callback
 * methods are final no-ops, so subclasses react only through the overloads that carry a
 * SpeedCalculator, which by default hand off to DispatcherHelpers.
 */
package app.download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import dispatch.DispatcherHelpers;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.liulishuo.okdownload.core.listener.assist.ListenerModelHandler;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

public abstract class DownloadTaskListener extends DownloadListenerBase
        implements Listener4SpeedAssistExtend.Listener4SpeedCallback {

    /**
     * Creates a separate speed extension for each listener instance.
     */
    public DownloadTaskListener() {
        this(new Listener4SpeedAssistExtend());
    }

    public DownloadTaskListener(Listener4SpeedAssistExtend hub) {
        super(new Listener4Assist<>(new ListenerFactory()));
        // Points the hub's speed callbacks at this listener, then installs the hub as the
        // dispatcher's extension.
        hub.setCallback(this);
        attachEntry(hub);
    }

    /**
     * Final and empty, so subclasses cannot override these plain callbacks and see progress only
     * through the speed-bearing overloads below.
     */
    @Override
    public final void progress(DownloadTask request, long contentLength) {
    }

    @Override
    public final void progressBlock(DownloadTask request, int statusCode,
            long contentLength) {
    }

    @Override
    public final void blockEnd(DownloadTask request, int blockIndex, BlockInfo range) {
    }

    @Override
    public final void taskEnd(DownloadTask request, EndCause status,
            @Nullable Exception realCause, @NonNull Listener4Model dispatcherState) {
    }

    @Override
    public final void infoReady(DownloadTask request, @NonNull BreakpointInfo info,
            boolean isComplete, @NonNull Listener4Model dispatcherState) {
    }

    /**
     * Overridable; the default passes the task, block index, length and speed calculator to a
     * shared helper.
     */
    @Override
    public void progressBlock(DownloadTask downloadRequest, int i, long length,
            SpeedCalculator failureCause) {
        DispatcherHelpers.defaultBlockUpdate(this,
                downloadRequest, i, length, failureCause);
    }

    @Override
    public void blockEnd(DownloadTask downloadRequest, int i, BlockInfo range,
            SpeedCalculator failureCause) {
        DispatcherHelpers.defaultBlockFinished(this,
                downloadRequest, i, range, failureCause);
    }

    @Override
    public void infoReady(DownloadTask downloadRequest, BreakpointInfo blockInfo, boolean isComplete,
            Listener4SpeedAssistExtend.Listener4SpeedModel taskInfo) {
        DispatcherHelpers.defaultTaskInfoReady(this,
                downloadRequest, blockInfo, isComplete, taskInfo);
    }

    /**
     * Supplies the model type the dispatcher keeps per task; create receives an id i and wraps it
     * in a new speed model.
     */
    public static class ListenerFactory implements ListenerModelHandler.ModelCreator<Listener4SpeedAssistExtend.Listener4SpeedModel> {
        @Override
        public Listener4SpeedAssistExtend.Listener4SpeedModel create(int i) {
            return new Listener4SpeedAssistExtend.Listener4SpeedModel(i);
        }
    }
}
