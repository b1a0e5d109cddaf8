/*
 * Builds NorteRexActivity with a chosen quick_recharge_mode and checks which fragment fills its
 * container. The open and page helpers are reused by the other quick-recharge tests in this
 * package, which build on the pages checked here.
 */
package com.gartelix.app.quick;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NorteRexActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    /**
     * Copies the given extras into an explicit intent and runs the activity through setup(). It
     * then waits 300 ms through Screens.settle, so the first fragment is in place before callers
     * inspect it.
     */
    static NorteRexActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorteRexActivity.class).putExtras(extras);
        NorteRexActivity activity = Robolectric.buildActivity(NorteRexActivity.class, intent).setup().get();
        Screens.settle(300);
        return activity;
    }

    /**
     * Returns whatever fragment currently sits in the binding's fragment container, or null if
     * there is none. It reflects later replacements and back-stack pops, so callers can poll it.
     */
    static Fragment page(NorteRexActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.getBinding().fragmentContainer.getId());
    }

    @Test
    public void opensThePageOfItsMode() {
        // As the user centre (31), the home page (32) and a game's download dialog (30) put it.
        assertTrue(page(open(new Intent().putExtra("quick_recharge_mode", 31).putExtra("quick_recharge_jump", false))) instanceof NorteRexOrderFragment);
        assertTrue(page(open(new Intent().putExtra("quick_recharge_mode", 32))) instanceof NorteRexGameSelectorFragment);
        assertTrue(page(open(new Intent().putExtra("quick_recharge_mode", 30).putExtra("extras_platform_game_id", 11))) instanceof NorteRexFragment);
    }
}
