/*
 * Opens the quick-recharge activity in mode 32, where the recent-games list shows first. It picks
 * the listed game and checks that the top-up form replaces the list with the game and its last
 * account filled in. Pressing back must bring the list back without finishing the activity.
 */
package com.gartelix.app.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NorteRexGameSelectorFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    @Test
    public void pickingARecentGameOpensItsTopUpForm() {
        NorteRexActivity selector = NorteRexActivityTest.open(new Intent().putExtra("quick_recharge_mode", 32));
        // The button exists only once the list has rows, so its presence marks the load.
        Screens.waitUntil("the recent games", () -> Screens.find(selector, "quick_recharge_button") != null, 10000);
        assertEquals("云端小农场（云帆版）", ((TextView) Screens.find(selector, "quick_recharge_game_name")).getText().toString());

        Screens.find(selector, "quick_recharge_button").performClick();
        Screens.waitUntil("the form", () -> NorteRexActivityTest.page(selector) instanceof NorteRexFragment, 10000);
        // The list shows the game with a suffix in parentheses while the form shows the bare name;
        // contentEquals compares the CharSequence directly.
        Screens.waitUntil("the game", () -> "云端小农场".contentEquals(((TextView) Screens.find(selector, "quick_recharge_game_name")).getText()), 10000);
        // The account of the last top-up of that game is filled in.
        assertEquals("hero3", ((TextView) Screens.find(selector, "quick_recharge_game_account_edit")).getText().toString());
        // Back returns to the list.
        Screens.dialogs().forEach(d -> d.dismiss());
        selector.getOnBackPressedDispatcher().onBackPressed();
        Screens.waitUntil("the list again", () -> NorteRexActivityTest.page(selector) instanceof NorteRexGameSelectorFragment, 10000);
        // Back popped the fragment rather than ending the activity.
        assertTrue(!selector.isFinishing());
    }
}
