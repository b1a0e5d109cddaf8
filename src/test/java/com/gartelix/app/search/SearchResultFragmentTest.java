/*
 * Robolectric tests of paging in the search result list. Each test searches through a
 * SearchActivity, waits until the list holds one full first page of 10 rows, then calls
 * autoLoadMore on the refresh layout and waits for the adapter to reach 11 items.
 * Screens.waitUntil polls a condition until a timeout in milliseconds. Screens.advance is called
 * between steps so that delayed work can run before the next step.
 */
package com.gartelix.app.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.refresh.RefreshViewFooter;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchResultFragmentTest {
    @Before
    public void setUp() {
        // Runs before every test, so each search below gets its answers from the backend helper.
        Backend.start();
    }

    /** A search screen after searching "角色": 11 role-playing games, a first page of 10. */
    private static SearchActivity searchRoles() {
        SearchActivity activity = SearchActivityTest.open(SearchActivityTest.searchIntent());
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("角色");
        activity.findViewById(R.id.search_confirm).performClick();
        // The list is null-checked first because it may not exist yet when polling starts; 10
        // items is the first page of the 11 matches.
        Screens.waitUntil("the first page", () -> activity.findViewById(R.id.search_result_list) != null
                && ((RecyclerView) activity.findViewById(R.id.search_result_list)).getAdapter().getItemCount() == 10, 10000);
        return activity;
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilThereIsNoMore() {
        SearchActivity activity = searchRoles();
        RecyclerView list = activity.findViewById(R.id.search_result_list);
        RefreshViewLayout refresh = activity.findViewById(R.id.search_result_refresh);

        // The first load-more adds the one remaining match: 10 + 1 = 11.
        refresh.autoLoadMore();
        Screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11, 10000);
        // Gives the first load-more time to finish before a second one starts.
        Screens.advance(1000);

        // No rows exist past item 11, so the count cannot change; the test waits for the footer's
        // noMoreData flag instead.
        refresh.autoLoadMore();
        RefreshViewFooter footer = (RefreshViewFooter) refresh.getRefreshFooter();
        Screens.waitUntil("the end of the list", () -> {
            Screens.advance(100); // the footer hears of the end after the layout's finishing delay
            return footer.noMoreData;
        }, 10000);
        // The empty last request must leave the 11 rows unchanged.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Two list screens alive at once page on their own: the second one's load-more still asks for its page 2. */
    @Test
    public void eachListScreenAsksForItsOwnNextPage() {
        SearchActivity first = searchRoles();
        // The first activity stays open, so two result screens are alive at the same time.
        SearchActivity second = searchRoles();
        // Each screen must grow from 10 to 11 on its own; if the second screen asked for a later
        // page, its count would not reach 11.
        for (SearchActivity activity : new SearchActivity[]{first, second}) {
            RecyclerView list = activity.findViewById(R.id.search_result_list);
            ((RefreshViewLayout) activity.findViewById(R.id.search_result_refresh)).autoLoadMore();
            Screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11, 10000);
            Screens.advance(1000);
        }
    }
}
