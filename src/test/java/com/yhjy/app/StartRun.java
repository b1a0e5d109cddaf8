package com.yhjy.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.main.SplashScreenActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartelix.platform.data.db.HomeDatabase;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. Starts the API stand-in, launches the launcher
 * activity, accepts the privacy consent, follows the app to its main screen and its tabs, and
 * writes target/screens/*.png with each screen's visible texts. With -Dscreen=ActivityClass
 * (and -Dextras=key=value,key=int:3,...) it starts that screen instead, as its caller would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        Backend.start();
        // An empty property means the normal start from the launcher activity.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            startScreen(screen, System.getProperty("extras", ""));
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        // The home page shows its cache before the server's feed. On a device the cache opens at once;
        // a cold JVM first loads SQLite's native library, so it is opened here beforehand.
        Executors.newSingleThreadExecutor().submit(() -> HomeDatabase.Companion.getInstance().homeDao().getBanners()).get();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Screens.settle(500);
        Screens.shot(splash, "01-splash-consent");
        // agree is null when no showing dialog has the button, and the run then goes on without a
        // tap.
        View agree = findInDialogs("agreeButton");
        if (agree != null) agree.performClick();
        Screens.settle(1500);
        Screens.shot(splash, "02-splash");
        Intent next = null;
        // At most 80 rounds of 100 ms looper time (8 s) for the splash to start its next activity.
        for (int i = 0; i < 80 && next == null; i++) {
            Screens.advance(100);
            Screens.settle(25);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash never routed on");
        // Robolectric records started activities without launching them, so MainActivity is built
        // from the splash's intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.settle(3000);
        // Popup shots are numbered from 03, after the two splash shots. At most nine (03 to 11)
        // are closed, so a popup that keeps coming back cannot loop forever.
        int popup = 3;
        while (!Screens.dialogs().isEmpty() && popup < 12) {
            Screens.shot(main, String.format("%02d-popup", popup++));
            List<Dialog> shown = Screens.dialogs();
            // The newest dialog is on top, so it is closed first.
            closePopup(shown.get(shown.size() - 1));
            Screens.settle(1500);
        }
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            nav.setSelectedItemId(item.getItemId());
            Screens.settle(2500);
            // Only the first tab waits, until its list shows the feed's section title.
            if (i == 0) Screens.waitUntil("the home feed", () -> Screens.texts(main.findViewById(R.id.list_view)).contains("热门推荐"), 30000);
            // Tab shots are numbered from 20, apart from the popup shots.
            Screens.shot(main, String.format("%02d-tab-%d", 20 + i, i));
        }
    }

    private void startScreen(String className, String extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className));
        // Example: "mode=a,user_detail_page=int:10" gives a String extra "a" and an int extra 10.
        // Pairs without '=' are skipped, and the value keeps any later '='.
        for (String pair : extras.split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.settle(3000);
        Screens.shot(activity, activity.getClass().getSimpleName());
    }

    /** Closes a start-up popup the way a user does (its later / close button), so the next one follows. */
    private void closePopup(Dialog dialog) {
        Application app = RuntimeEnvironment.getApplication();
        for (String idName : new String[]{"permission_prompt_cancel", "version_upgrade_later", "know_button",
                "new_user_coupon_close", "single_new_coupon_close", "upgrade_reward_coupon_close"}) {
            // The ids are tried in this order and the first shown one is clicked. A dialog with
            // none of them is dismissed directly.
            View close = dialog.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (close != null && close.isShown()) {
                close.performClick();
                return;
            }
        }
        dialog.dismiss();
    }

    /** A view in a showing dialog whose id name is the given binding field's layout id. */
    private View findInDialogs(String bindingField) {
        // Example: agreeButton becomes agree_button, the layout id name behind the binding field.
        String idName = bindingField.replaceAll("([A-Z])", "_$1").toLowerCase();
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (Dialog d : Screens.dialogs()) {
            View v = d.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
