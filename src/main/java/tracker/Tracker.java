package tracker;

import logger.LogUtils;

/**
 * Records the notices the user opened (type and id), once the detail has loaded.
 */
public final class Tracker {

    public static final Tracker INSTANCE = new Tracker();

    private final java.util.Set<String> viewedNotices = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public final void trackNoticeDetail(int type, int id) {
        // add is false for a repeat, so each type and id pair is logged once per process. The
        // colon keeps 1:23 apart from 12:3.
        if (viewedNotices.add(type + ":" + id)) {
            LogUtils.debug("notice viewed: type " + type + ", id " + id);
        }
    }
}
