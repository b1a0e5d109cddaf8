/*
 * Keeps a two-way mapping between a string key built from a download request and its int id. An id
 * can be found from a request, and the key dropped by id. put writes both directions and removeId
 * deletes both.
 */
package download;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import com.liulishuo.okdownload.DownloadTask;

/*
 * 根据请求查找已分配的id
 */
public class RequestIdMap {
    @NonNull
    public final HashMap<String, Integer> keyToId; //key->id
    @NonNull
    public final SparseArray<String> idToKey; //id->key

    public RequestIdMap() {
        this(new HashMap<String, Integer>(), new SparseArray<String>());
    }

    public RequestIdMap(@NonNull HashMap<String, Integer> keyToId,
            @NonNull SparseArray<String> idToKey) {
        this.keyToId = keyToId;
        this.idToKey = idToKey;
    }

    public String keyOf(@NonNull DownloadTask request) {
        // Plain concatenation of URL, URI and filename with no separator, so requests with the
        // same three values share a key and therefore an id.
        return request.getUrl() + request.getUri() + request.getFilename();
    }

    public void put(@NonNull DownloadTask request, int id) {
        String key = keyOf(request);
        keyToId.put(key, id);
        idToKey.put(id, key);
    }

    @Nullable
    public Integer findId(@NonNull DownloadTask request) {
        String key = keyOf(request);
        Integer id = keyToId.get(key);
        if (id != null) {
            return id;
        }
        return null;
    }

    /**
     * An id with no key is ignored. Otherwise both entries are removed, keeping the two maps in
     * step.
     */
    public void removeId(int id) {
        String pathUrlKey = idToKey.get(id);
        if (pathUrlKey != null) {
            keyToId.remove(pathUrlKey);
            idToKey.remove(id);
        }
    }
}
