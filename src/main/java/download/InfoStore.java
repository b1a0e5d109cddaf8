/*
 * Declares the contract for storing okdownload BreakpointInfo records by int task id. It covers
 * lookup by id or by string key, id allocation per request, record creation and update, running
 * checks, conflict search and removal.
 */
package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

/**
 * 下载信息存储接口
 */
public interface InfoStore {
    /**
     * 获取ETag
     */
    @Nullable
    String getValue(String key);

    @Nullable
    BreakpointInfo get(int id);

    boolean update(@NonNull BreakpointInfo info);

    boolean isRunning(int id);

    /**
     * @return 此方法会立刻创建一个id占位，以免多个任务创建出重复相同的id
     * 如果是以前创建过（key相同）的id，则返回此创建的id
     */
    int obtainId(@NonNull DownloadTask request);

    @NonNull
    BreakpointInfo create(@NonNull DownloadTask request);

    boolean supportsResume();

    /**
     * 找出与请求发生冲突的任务信息
     *
     * @param request 请求对象
     * @param info    需要排除的任务信息
     * @return 冲突的任务信息
     */
    @Nullable
    BreakpointInfo findConflict(@NonNull DownloadTask request, @NonNull BreakpointInfo info);

    void remove(int id);
}
