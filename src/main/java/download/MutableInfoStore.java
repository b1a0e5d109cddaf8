/*
 * Extends InfoStore with the mutating calls made during a task's life: marking running and
 * stopped, reporting per-block progress and end status, cancelling and peeking.
 */
package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

public interface MutableInfoStore extends InfoStore {
    void cancel(int id);

    @Nullable
    BreakpointInfo peek(int id);

    /**
     * 更新已下载的大小
     */
    void updateProgress(@NonNull BreakpointInfo blockInfo, int index, long increaseSize)
            throws IOException;

    boolean markRunning(int id);

    /**
     * 任务状态改变
     */
    void onStatusChanged(int id, @NonNull EndCause status, @Nullable Exception realCause);

    boolean markStopped(int id);
}
