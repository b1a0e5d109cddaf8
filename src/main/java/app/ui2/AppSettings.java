package app.ui2;

import com.gartelix.widget.refresh.LoadType;

/**
 * Turns a list screen's load state into the page to request: a load-more asks for the next page;
 * a first load, a pull-to-refresh and a silent reload, which all replace the list, ask for page 1.
 * Each caller gets its own instance from Companion.getInstance(), so each list keeps its own page.
 */
public final class AppSettings {

    public static final Companion Companion = new Companion();

    private int page = 1;

    public synchronized int map(LoadType state) {
        if (state == LoadType.LoadMore) {
            page++;
        } else {
            page = 1;
        }
        return page;
    }

    // The names the view models ask for the page under.
    public int toRefreshType(LoadType state) { return map(state); }

    public int toRefreshMode(LoadType state) { return map(state); }

    public int resolveState(LoadType state) { return map(state); }

    public int toRequestState(LoadType state) { return map(state); }

    public int buildPagingParams(LoadType state) { return map(state); }

    public int mapRefreshState(LoadType state) { return map(state); }

    public static final class Companion {
        public AppSettings getInstance() {
            return new AppSettings();
        }
    }
}
