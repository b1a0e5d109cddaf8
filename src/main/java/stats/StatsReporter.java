package stats;

import logger.LogUtils;

/**
 * Counts the user actions the screens report (SearchActivity reports 1 for a submitted search).
 */
public final class StatsReporter {

    public static final StatsReporter INSTANCE = new StatsReporter();

    private final java.util.Map<Integer, Integer> counts = new java.util.concurrent.ConcurrentHashMap<>();

    public final void report(int event) {
        // merge counts atomically on the concurrent map; the first report gives 1, and counts last
        // for the process.
        int count = counts.merge(event, 1, Integer::sum);
        LogUtils.debug("stats event " + event + " x" + count);
    }
}
