/*
 * Checks the received-gifts page against the local backend: the list's paging, the copy button
 * putting a gift's code on the clipboard, and a newly received gift heading the list when the page
 * opens again. The new gift is received through the game API. open builds a fresh activity on each
 * call and waits for a given text, so it also reopens the page after the server data changes.
 * receivedCode reads the code the server stored for a gift id, and returns null when no record has
 * that id.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.GameApi;

import apiserver.ApiServer;

import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.gson.JsonElement;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import net.ellazo.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class GiftListActivityTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    private static GiftListActivity open(String first) {
        GiftListActivity gifts = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        Screens.waitUntil("the gifts", () -> Screens.texts(gifts.getWindow().getDecorView()).contains(first), 10000);
        return gifts;
    }

    /** The received gifts, newest first and paged; a gift received later heads the list the next time it opens. */
    @Test
    public void listsTheReceivedGiftsAndANewlyReceivedOneFirst() {
        Session.login();
        GiftListActivity gifts = open("荒野行者 新手礼包");
        RecyclerView list = gifts.findViewById(R.id.list_view);
        // The first page holds ten rows, and loading more adds one row, for eleven.
        assertEquals(10, list.getAdapter().getItemCount());
        ((RefreshViewLayout) gifts.findViewById(R.id.refresh_layout)).autoLoadMore();
        Screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11, 10000);

        // The row's button copies the gift's code.
        View root = gifts.getWindow().getDecorView();
        Screens.tap(root, "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast is awaited before the clipboard is read, so the copy has finished by the time
        // its content is compared.
        Screens.waitUntil("the copy", () -> "复制成功!".equals(Screens.lastToast()), 5000);
        assertEquals("XH11711097", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Receive the VIP gift of game 2, as its detail page does.
        ApiClient.instance.createService(GameApi.class).giftGame(22).blockingGet();
        GiftListActivity again = open("剑影流光 VIP专属礼包");
        // Only the list view's first text is taken, which checks that the new gift is the top row
        // and not merely somewhere in the list.
        assertEquals("剑影流光 VIP专属礼包", Screens.texts(again.findViewById(R.id.list_view)).get(0));

        // Its row opens the gift's detail, which copies the new code.
        Screens.tap(again.getWindow().getDecorView(), "剑影流光 VIP专属礼包");
        // Exactly one dialog, the gift's detail, must be open, so the copy below is tapped inside
        // it.
        Screens.waitUntil("the gift's detail", () -> Screens.dialogs().size() == 1, 5000);
        View detail = Screens.dialogs().get(0).getWindow().getDecorView();
        assertTrue(Screens.texts(detail).containsAll(List.of("剑影流光 VIP专属礼包", "坐骑体验卡x1，强化石x20", "进入游戏后在设置-兑换码处输入")));
        Screens.tap(detail, "复制");
        // The detail dialog closes after the copy, and the test waits for that before reading the
        // clipboard.
        Screens.waitUntil("the dialog to close", () -> Screens.dialogs().isEmpty(), 5000);
        // The expected code is read from the server's records rather than written into the test,
        // since the server stores it when the gift is received.
        assertEquals(receivedCode(22), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String receivedCode(int giftId) {
        for (JsonElement record : ApiServer.data().getAsJsonArray("gift_records")) {
            // The first record with this gift id wins.
            if (record.getAsJsonObject().get("gift_id").getAsInt() == giftId) return record.getAsJsonObject().get("content").getAsString();
        }
        return null;
    }
}
