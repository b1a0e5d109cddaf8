package app.download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import core.DownloadListeners;
import core.DownloadRequest;
import dispatch.DownloadDispatcher;
import download.BlockInfo;
import status.StatusInfo;
import status.TaskStatus;

/**
 * Routes download events to one dispatcher. The final callbacks fix that routing, and the rest may
 * be overridden.
 */
public abstract class DownloadListenerBase implements DownloadListener,
        DownloadDispatcher.DispatcherCallback {

    public final DownloadDispatcher dispatcher;

    public DownloadListenerBase(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // The dispatcher calls back into this instance, so each listener needs its own dispatcher.
        dispatcher.setCallback(this);
    }

    @Override
    public final void onStartFromBeginning(@NonNull DownloadRequest request,
            @NonNull BlockInfo info, @NonNull StatusInfo model) {
        // False marks a fresh start. The breakpoint resume below passes true.
        dispatcher.dispatchInfoReady(request, info, false);
    }

    @Override
    public final void onResumeFromBreakpoint(@NonNull DownloadRequest request, @NonNull BlockInfo info) {
        dispatcher.dispatchInfoReady(request, info, true);
    }

    @Override
    public void onConnectTrialEnd(@NonNull DownloadRequest request, int statusCode, @NonNull Map<String, List<String>> map) {

    }

    @Override
    public final void onFetchProgress(@NonNull DownloadRequest request, int blockIndex, long prepareTimeMillis) {
        dispatcher.dispatchFetchProgress(request, blockIndex, prepareTimeMillis);
    }

    @Override
    public void onConnectEnd(DownloadRequest request, int blockIndex, int responseCode, Map map) {
        DownloadListeners.defaultConnectEnd(this, request, blockIndex,
                responseCode, map);
    }

    @Override
    public void onConnectStart(DownloadRequest downloadRequest, int i, Map map) {
        DownloadListeners.defaultConnectStart(this, downloadRequest,
                i, map);
    }

    @Override
    public void onFetchEnd(@NonNull DownloadRequest request, int blockIndex, long length) {
        // Only the block index is forwarded, and the fetched length is dropped.
        dispatcher.dispatchFetchEnd(request, blockIndex);
    }

    @Override
    public void onFetchStart(@NonNull DownloadRequest request, int blockIndex, long length) {

    }

    @Override
    public void onConnectTrialStart(@NonNull DownloadRequest request,
            @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public final void onTaskEnd(@NonNull DownloadRequest request,
            @NonNull TaskStatus status, @Nullable Exception realCause) {
        dispatcher.dispatchTaskEnd(request, status, realCause);
    }

    public void attachEntry(@NonNull DownloadDispatcher.ListenerEntry entry) {
        // Replaces whatever entry the dispatcher held before.
        dispatcher.setListenerEntry(entry);
    }
}
