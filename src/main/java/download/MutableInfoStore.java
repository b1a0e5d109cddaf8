package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import download.b_2;
import p4.a_2;

public interface MutableInfoStore extends InfoStore {
    void cancel(int id);

    @Nullable
    b_2 peek(int id);

    /**
     * 更新已下载的大小
     */
    void updateProgress(@NonNull b_2 blockInfo, int index, long increaseSize)
            throws IOException;

    /**
     * True only when this call changed the state; a repeated markRunning or markStopped returns
     * false.
     */
    boolean markRunning(int id);

    /**
     * 任务状态改变
     */
    void onStatusChanged(int id, @NonNull a_2 status, @Nullable Exception realCause);

    boolean markStopped(int id);
}
