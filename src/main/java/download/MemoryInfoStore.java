/*
 * Keeps download bookkeeping in memory: BreakpointInfo records by id, a sorted list of ids in use,
 * placeholders for ids handed out before their record exists, a request-key map, running ids and
 * stored values by URL. obtainId reserves an id and a placeholder, then create turns the
 * placeholder into a stored record. update and updateProgress then change that record, and a
 * COMPLETED status removes it. infos, usedIds and pendingTasks are guarded by this object's
 * monitor, while runningIds uses its own.
 */
package download;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.IdentifiedTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

public class MemoryInfoStore implements MutableInfoStore {
    public final SparseArray<BreakpointInfo> infos;
    public final List<Integer> runningIds;
    public final HashMap<String, String> etags;
    @NonNull
    public final RequestIdMap keyIdMap;
    /**
     * Holds every reserved or stored id in ascending order, and allocateId relies on that order to
     * find gaps.
     */
    public final List<Integer> usedIds;
    public final SparseArray<IdentifiedTask> pendingTasks = new SparseArray<>();  //等待创建info的任务

    public MemoryInfoStore(SparseArray<BreakpointInfo> infos, List<Integer> runningIds,
            HashMap<String, String> etags) {
        this.infos = infos;
        this.runningIds = runningIds;
        this.etags = etags;
        this.keyIdMap = new RequestIdMap();

        // Seeds usedIds from the records passed in and sorts them, so ids loaded at construction
        // are never handed out again.
        int size = infos.size();
        //从小到大排序
        usedIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            usedIds.add(infos.valueAt(i).getId());
        }
        Collections.sort(usedIds);
    }


    /**
     * 更新Etag
     */
    @Override
    public boolean update(@NonNull BreakpointInfo info) {
        String newEtag = info.getFilename();
        // When info.o() is true and the filename is non-null, the filename is recorded under the
        // URL in etags, even if the record is not stored.
        if (info.o() && newEtag != null) {
            etags.put(info.getUrl(), newEtag);
        }

        BreakpointInfo savedInfo = infos.get(info.getId());
        if (savedInfo != null) {  //如果存在内存中
            if (savedInfo == info) { //infos中已是同一个对象
                return true;
            }
            //存在
            synchronized (this) {
                // Stores info.copy() rather than info. A later updateProgress with the caller's
                // object then fails the identity check there and throws.
                infos.put(info.getId(), info.copy());
                return true;
            }
        }

        return false;
    }

    @Override
    public void updateProgress(@NonNull BreakpointInfo info, int blockIndex, long increaseLen)
            throws IOException {
        BreakpointInfo matchInfo = infos.get(info.getId());
        // The check uses identity, not equality: progress applies only to the exact instance the
        // store holds, as returned by create or get.
        if (info != matchInfo) {
            throw new IOException("Info not on store!");
        }
        matchInfo.getBlock(blockIndex).increaseCurrentOffset(increaseLen);
    }

    @Override
    public boolean markRunning(int id) {
        // The first check runs without the lock, and the recheck under runningIds' monitor ensures
        // concurrent callers add the id once, with only one of them getting true.
        if (!runningIds.contains(id)) {
            synchronized (runningIds) {
                if (!runningIds.contains(id)) {
                    runningIds.add(id);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 任务状态改变时，任务为完成状态则删除
     */
    @Override
    public void onStatusChanged(int id, @NonNull EndCause status, @Nullable Exception realCause) {
        // Any other end cause keeps the record and its id.
        if (status == EndCause.COMPLETED) {
            remove(id); //任务成功即移除
        }
    }

    @Override
    public boolean markStopped(int id) {
        synchronized (runningIds) {
            // Integer.valueOf selects List.remove(Object), so the id is removed by value instead
            // of being read as an index.
            return runningIds.remove(Integer.valueOf(id));
        }
    }

    @Override
    public synchronized int obtainId(@NonNull DownloadTask request) {
        // Lookup goes in this order: the key map, then stored records matched by isSameFrom, then
        // placeholders matched by compareIgnoreId. A new id is allocated only when all three miss.
        // The method holds the lock throughout, so two equal requests cannot both allocate.
        Integer nonNullId = keyIdMap.findId(request);
        if (nonNullId != null)  //已经存在
            return nonNullId;

        //在已有信息中存在key相同的
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            BreakpointInfo info = infos.valueAt(i);
            if (info != null && info.isSameFrom(request))
                return info.getId();
        }

        //在等待创建的任务中存在相同的
        int pendingSize = pendingTasks.size();
        for (int i = 0; i < pendingSize; ++i) {
            IdentifiedTask task = pendingTasks.valueAt(i);
            if (task != null && task.compareIgnoreId(request)) {
                return task.getId();
            }
        }

        //创建id占位
        int createId = allocateId();
        // Reserves the id with request.mock(createId) and records the key, so later calls for the
        // same request return this id before create runs.
        pendingTasks.put(createId, request.mock(createId));
        keyIdMap.put(request, createId);

        return createId;
    }

    @NonNull
    @Override
    public BreakpointInfo create(@NonNull DownloadTask request) {
        // Relies on the request already carrying its id from obtainId. Once the record is stored,
        // the placeholder with that id is dropped.
        int id = request.getId();
        BreakpointInfo info = new BreakpointInfo(id, request.getUrl(), request.getParentFile(), request.getFilename());
        synchronized (this) {
            infos.put(id, info);
            pendingTasks.remove(id);
        }
        return info;
    }

    @Override
    public BreakpointInfo findConflict(@NonNull DownloadTask request, @NonNull BreakpointInfo info) {
        //查找冲突的任务
        SparseArray<BreakpointInfo> infosClone;
        synchronized (this) {
            // Clones under the lock and scans the clone without it, so concurrent create or remove
            // calls cannot change the array mid-iteration.
            infosClone = infos.clone();
        }
        int size = infosClone.size();
        for (int i = 0; i < size; i++) {
            BreakpointInfo otherInfo = infosClone.valueAt(i);
            if (otherInfo == info) {
                continue;
            }

            if (otherInfo.isSameFrom(request)) {
                return otherInfo;
            }
        }
        return null;
    }

    /**
     * Returns the smallest positive id missing from usedIds and inserts it where the list stays
     * sorted. For [1, 2, 4] the scan stops at 4 and yields 3 at index 2. For [2, 3] it yields 1 at
     * index 0. For [1, 2, 3] nothing is missing, so 4 is appended. An empty list yields 1.
     */
    public synchronized int allocateId() {
        //从小到大排序的Id
        int allocatedId = 0; //分配的新id
        int insertIndex = 0; //插入排序应该插入的下标
        int prevId = 0; //上一个已使用的id
        for (int i = 0; i < usedIds.size(); i++) {
            Integer usedId = usedIds.get(i);
            if (usedId == null) {
                allocatedId = prevId + 1;
                insertIndex = i;
                break;
            }

            if (prevId == 0) {
                if (usedId != 1) {  //空出一个id位(第一个id)
                    allocatedId = 1;
                    insertIndex = 0;
                    break;
                }
            } else if (usedId != prevId + 1) {  //不连续的id（id相差大于1）
                allocatedId = prevId + 1;
                insertIndex = i;
                break;
            }
            prevId = usedId;
        }

        if (allocatedId == 0) { //没有空出的id位
            if (!usedIds.isEmpty()) { //id列表里是有值的
                allocatedId = usedIds.get(usedIds.size() - 1) + 1; //分配最大的id+1
                insertIndex = usedIds.size();  //插入到列表末尾
            } else {  //id列表里是空
                allocatedId = 1; //id从1开始
                insertIndex = 0;
            }
        }

        usedIds.add(insertIndex, allocatedId); //将id插到id列表
        return allocatedId;
    }

    @Override
    public synchronized void remove(int id) {
        infos.remove(id);
        // If a placeholder still exists for the id, the id stays in usedIds so allocateId cannot
        // reissue it. The record and key mapping are dropped either way.
        if (pendingTasks.get(id) == null) { //没有等待创建info的任务
            usedIds.remove(Integer.valueOf(id));
        }
        keyIdMap.removeId(id);
    }


    @Override
    public boolean isRunning(int id) {
        return runningIds.contains(id);
    }

    @Override
    public void cancel(int id) {
    }

    @Nullable
    @Override
    public String getValue(String key) {
        return this.etags.get(key);
    }

    @Override
    public BreakpointInfo get(int id) {
        return infos.get(id);
    }

    @Nullable
    @Override
    public BreakpointInfo peek(int id) {
        return null;
    }

    @Override
    public boolean supportsResume() {
        return true;
    }
}
