/*
 * Checks my coupons, opened from the user centre's unused-coupon figure (11). Each status tab is a
 * CouponListFragment found through page. The unused page must show a first page of 10 rows and
 * unfold a row's scope when it is tapped. Loading more must bring it to 11 rows, and the expired
 * tab must then list exactly one coupon.
 */
package com.gartelix.app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.user.CouponListActivity;
import com.gartelix.app.user.CouponListFragment;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CouponListActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.grantStartupPermissions();
        Session.login();
    }

    /** The page of my coupons that lists this status (1 unused, 2 used, 3 expired). */
    private static CouponListFragment page(FragmentActivity activity, int status) {
        // Scans every fragment the activity's manager holds and returns the first one whose status
        // matches; if no such page exists yet, the test fails with an AssertionError instead of
        // getting null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment && ((CouponListFragment) f).status == status) return (CouponListFragment) f;
        }
        throw new AssertionError("no page for status " + status);
    }

    @Test
    public void listsMyCouponsByStatusPagedAndExpandsTheirScope() {
        MainActivity main = UserCenterFragmentTest.openUserCentre("星河旅人");
        View home = main.getWindow().getDecorView();
        Screens.dialogs().forEach(android.app.Dialog::dismiss); // the start-up announcement
        // The user centre's coupon figure (the account's unused coupons) opens my coupons.
        Screens.waitUntil("the coupon figure", () -> Screens.texts(home).contains("11"), 5000);
        Screens.tap(home, "11");
        Screens.advance(600);
        CouponListActivity mine = Screens.launchNext(CouponListActivity.class);
        // The list view is taken once and reused; its adapter count is polled because rows arrive
        // from the server asynchronously.
        RecyclerView unused = page(mine, 1).getBinding().listView;
        Screens.waitUntil("the first page", () -> unused.getAdapter().getItemCount() > 0, 5000);
        // 10 rows make the first page; the 11th coupon only arrives with the load-more below.
        assertEquals(10, unused.getAdapter().getItemCount());
        View first = unused.getChildAt(0);
        assertEquals(List.of("6", "满30元可用", "十折", "新人十折券", "使用范围 >"), Screens.texts(first).subList(0, 5));
        // The scope text must be absent before the tap, so the later check proves that the unfold
        // added it.
        assertFalse(Screens.texts(first).contains("全部平台"));

        // Tapping an unused coupon unfolds where it may be used.
        Screens.tap(first, "使用范围 >");
        // MotionLayout moves its transition when it is drawn: draw the row as each frame would.
        Canvas frame = new Canvas(Bitmap.createBitmap(first.getWidth(), first.getHeight() * 2, Bitmap.Config.ARGB_8888));
        // Each poll moves the clock 100 ms and draws the row once into the off-screen canvas,
        // which steps the transition; the wait ends when both scope texts are present, or fails
        // after 5 seconds.
        Screens.waitUntil("the scope to unfold", () -> {
            Screens.advance(100);
            first.draw(frame);
            return Screens.texts(first).containsAll(List.of("全部平台", "全部游戏"));
        }, 5000);

        // Loading more asks for the next page.
        page(mine, 1).getBinding().refreshLayout.autoLoadMore();
        // Exactly 11 means the second page's single row was appended to the first 10 rather than
        // replacing them.
        Screens.waitUntil("the second page", () -> unused.getAdapter().getItemCount() == 11, 5000);

        Screens.tap(mine.getWindow().getDecorView(), "已过期");
        // The expired page is looked up only after the tap, since it may not be among the
        // fragments before it.
        RecyclerView expired = page(mine, 3).getBinding().listView;
        Screens.waitUntil("the expired page", () -> expired.getAdapter().getItemCount() > 0, 5000);
        assertEquals(1, expired.getAdapter().getItemCount());
        assertTrue(Screens.texts(expired).contains("新人通用券"));
    }
}
