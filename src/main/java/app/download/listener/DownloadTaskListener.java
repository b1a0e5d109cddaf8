package app.download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.DownloadRequest;
import core.FailureCause;
import dispatch.DispatcherHelpers;
import dispatch.DownloadDispatcher;
import dispatch.DownloadDispatcher.DispatcherState;
import dispatch.DownloadTaskHub;
import dispatch.TaskFactories;
import download.BlockInfo;
import download.DownloadRange;
import status.TaskStatus;

/**
 * Listener whose dispatcher makes one TaskInfo per task through ListenerFactory and sends block
 * and info updates to the hub.
 */
public abstract class DownloadTaskListener extends DownloadListenerBase
        implements DownloadTaskHub.Callback {

    public DownloadTaskListener() {
        // Each listener built this way gets its own new hub.
        this(new DownloadTaskHub());
    }

    public DownloadTaskListener(DownloadTaskHub hub) {
        // The super constructor sets the dispatcher callback before the hub is registered and
        // attached as the entry.
        super(new DownloadDispatcher<>(new ListenerFactory()));
        hub.registerCallback(this);
        attachEntry(hub);
    }

    @Override
    public final void onProgress(DownloadRequest request, long contentLength) {
    }

    @Override
    public final void onBlockProgress(DownloadRequest request, int statusCode,
            long contentLength) {
    }

    @Override
    public final void onBlockEnd(DownloadRequest request, int blockIndex, DownloadRange range) {
    }

    @Override
    public final void onEnd(DownloadRequest request, TaskStatus status,
            @Nullable Exception realCause, @NonNull DispatcherState dispatcherState) {
    }

    @Override
    public final void onInfoReady(DownloadRequest request, @NonNull BlockInfo info,
            boolean isComplete, @NonNull DispatcherState dispatcherState) {
    }

    @Override
    public void onBlockUpdate(DownloadRequest downloadRequest, int i, long length,
            FailureCause failureCause) {
        // Default handling for block updates, block ends and task info is left to
        // DispatcherHelpers.
        DispatcherHelpers.defaultBlockUpdate(this,
                downloadRequest, i, length, failureCause);
    }

    @Override
    public void onBlockFinished(DownloadRequest downloadRequest, int i, DownloadRange range,
            FailureCause failureCause) {
        DispatcherHelpers.defaultBlockFinished(this,
                downloadRequest, i, range, failureCause);
    }

    @Override
    public void onTaskInfoReady(DownloadRequest downloadRequest, BlockInfo blockInfo, boolean isComplete,
            DownloadTaskHub.TaskInfo taskInfo) {
        DispatcherHelpers.defaultTaskInfoReady(this,
                downloadRequest, blockInfo, isComplete, taskInfo);
    }

    public static class ListenerFactory implements TaskFactories.Factory<DownloadTaskHub.TaskInfo> {
        @Override
        public DownloadTaskHub.TaskInfo create(int i) {
            // The int argument is passed to TaskInfo unchanged.
            return new DownloadTaskHub.TaskInfo(i);
        }
    }
}
