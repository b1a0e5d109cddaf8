/*
 * Adapts download events to a Listener4Assist dispatcher. Breakpoint, progress, fetch-end and
 * task-end calls are forwarded to the dispatcher, which reports back through this object's
 * Listener4Callback methods; subclasses implement those methods. The dispatcher is bound in the
 * constructor, so forwarded events have a callback target from the start. Connection start and end
 * go to shared defaults, and the trial-connection and fetch-start events are ignored.
 */
package app.download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import core.DownloadListeners;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.cause.EndCause;

public abstract class DownloadListenerBase implements DownloadListener,
        Listener4Assist.Listener4Callback {

    /**
     * Shared with subclasses; its callback is this object, and attachEntry installs an extension
     * on it.
     */
    public final Listener4Assist dispatcher;

    public DownloadListenerBase(Listener4Assist dispatcher) {
        this.dispatcher = dispatcher;
        // Registers this listener as the dispatcher's callback, so whatever the dispatcher derives
        // from forwarded events comes back here.
        dispatcher.setCallback(this);
    }

    @Override
    public final void downloadFromBeginning(@NonNull DownloadTask request,
            @NonNull BreakpointInfo info, @NonNull ResumeFailedCause model) {
        // A fresh start passes false and a breakpoint resume passes true as the third argument;
        // the resume-failed cause itself is not forwarded.
        dispatcher.infoReady(request, info, false);
    }

    @Override
    public final void downloadFromBreakpoint(@NonNull DownloadTask request, @NonNull BreakpointInfo info) {
        dispatcher.infoReady(request, info, true);
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask request, int statusCode, @NonNull Map<String, List<String>> map) {

    }

    @Override
    public final void fetchProgress(@NonNull DownloadTask request, int blockIndex, long prepareTimeMillis) {
        dispatcher.fetchProgress(request, blockIndex, prepareTimeMillis);
    }

    @Override
    public void connectEnd(DownloadTask request, int blockIndex, int responseCode, Map map) {
        DownloadListeners.defaultConnectEnd(this, request, blockIndex,
                responseCode, map);
    }

    @Override
    public void connectStart(DownloadTask downloadRequest, int i, Map map) {
        DownloadListeners.defaultConnectStart(this, downloadRequest,
                i, map);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask request, int blockIndex, long length) {
        // The fetched length is dropped; only the task and block index reach the dispatcher.
        dispatcher.fetchEnd(request, blockIndex);
    }

    @Override
    public void fetchStart(@NonNull DownloadTask request, int blockIndex, long length) {

    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask request,
            @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public final void taskEnd(@NonNull DownloadTask request,
            @NonNull EndCause status, @Nullable Exception realCause) {
        dispatcher.taskEnd(request, status, realCause);
    }

    /**
     * Installs an extension on the shared dispatcher; subclasses call this from their
     * constructors.
     */
    public void attachEntry(@NonNull Listener4Assist.AssistExtend entry) {
        dispatcher.setAssistExtend(entry);
    }
}
