package com.gartelix.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.user.UserCenterFragmentTest;
import com.gartelix.widget.refresh.RefreshViewFooter;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FriendListActivityTest {
    @Before
    public void setUp() {
        // Reuses the user-centre test's setup, so the server holds the account with its 12 invited
        // friends.
        new UserCenterFragmentTest().setUp();
    }

    @Test
    public void listsTheInvitedFriendsNewestFirstPageByPage() {
        // Logged in before the page is built, so its first request is made as that account.
        Session.login();
        // Started as the invite page starts it: no extras.
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.friend_list_view);
        // The stand-in's account invited 12 friends: a first page of 10.
        Screens.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10, 5000);
        List<String> texts = Screens.texts(friends.getWindow().getDecorView());
        // Invited at the stand-in's createtime 1736726400 (seconds), shown in the device's time zone.
        String invited = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(new Date(1736726400_000L));
        assertTrue(texts.toString(), texts.containsAll(List.of("邀请好友列表", "好友12", invited, "好友11")));
        // Newest first: friend 12 must come above friend 11.
        assertTrue(texts.indexOf("好友12") < texts.indexOf("好友11"));

        RefreshViewLayout refresh = friends.findViewById(R.id.friend_list_refresh);
        refresh.autoLoadMore();
        // The second page adds the remaining 2: 10 + 2 = 12.
        Screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12, 5000);
        // Lets the finished load settle before the next autoLoadMore.
        Screens.advance(1000);
        // Only an empty page ends the paging.
        refresh.autoLoadMore();
        RefreshViewFooter footer = (RefreshViewFooter) refresh.getRefreshFooter();
        Screens.waitUntil("the last page", () -> {
            Screens.advance(100); // the footer hears of the end after the layout's finishing delay
            return footer.noMoreData;
        }, 5000);
        // The empty third page leaves all 12 rows in place.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
