/*
 * Checks the settings page in four parts: the cache size shown for a file written into the
 * external cache directory, clearing that cache behind a confirmation dialog, the
 * delete-after-install switch kept in PreferenceStore, and the version check. The version check
 * runs twice, first while the server has no newer version and then after the test raises the
 * server's version record. setUp starts the backend, initialises the SDK for the application, and
 * stores the flag that makes the check-update row show. open builds a fresh activity and waits for
 * a given text, so a reopened page reflects stored state or changed server data.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;
import app.ui2.PreferenceStore;

import com.gartelix.app.main.notice.UpdateAlertDialog;
import com.google.gson.JsonObject;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingActivityTest {
    /**
     * The running application, set in setUp and used both for the cache directory and for
     * formatting sizes.
     */
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        SdkInitHelper.init(app);
        // As the start-up check stores it: the check-update row shows.
        PreferenceStore.INSTANCE.put("app_store_channel_download_state", "1");
    }

    private SettingActivity open(String shown) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.waitUntil(shown, () -> Screens.texts(settings.getWindow().getDecorView()).contains(shown), 10000);
        return settings;
    }

    /** The cache's size, cleared after confirming; the delete-after-install switch is kept. */
    @Test
    public void clearsTheCacheAndKeepsTheApkSwitch() throws IOException {
        // The test writes a single file of 4096 bytes, so the size shown must equal Formatter's
        // text for 4096.
        File cached = new File(app.getExternalCacheDir(), "image_cache/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // Formatter produces the text the page is expected to show, so the check does not depend
        // on the locale's size units.
        SettingActivity settings = open(Formatter.formatFileSize(app, 4096));
        View root = settings.getWindow().getDecorView();
        Screens.tap(root, "清除缓存");
        Screens.waitUntil("the confirmation", () -> Screens.dialogs().size() == 1, 5000);
        assertTrue(Screens.texts(Screens.dialogs().get(0).getWindow().getDecorView()).contains("您确认清除所有缓存吗？"));
        Screens.tap(Screens.dialogs().get(0).getWindow().getDecorView(), "清除");
        // The cleared cache is shown as Formatter's text for 0 bytes.
        Screens.waitUntil("the cleared size", () -> Screens.texts(root).contains(Formatter.formatFileSize(app, 0)), 5000);
        assertFalse(cached.exists());
        Screens.tap(root, "清除缓存");
        // A second clear, with the cache already empty, is expected to end in a toast.
        Screens.waitUntil("the nothing-to-clear note", () -> "暂无缓存垃圾".equals(Screens.lastToast()), 5000);

        // The default passed is true, so this holds even when the key was never stored. The click
        // below must then store false.
        assertTrue(PreferenceStore.INSTANCE.getBoolean("installation_complete_delete_apk", true));
        settings.findViewById(R.id.setting_delete_apk).performClick();
        assertFalse(PreferenceStore.INSTANCE.getBoolean("installation_complete_delete_apk", true));
        // A newly opened page must read the stored false back into the switch.
        assertFalse(((CompoundButton) open("清除缓存").findViewById(R.id.setting_delete_apk)).isChecked());
    }

    /** The installed version while the server has no newer one; a newer one is flagged and offered on a tap. */
    @Test
    public void checksForANewerVersion() {
        SettingActivity settings = open("当前版本：v1.0.0");
        Screens.tap(settings.getWindow().getDecorView(), "检查更新");
        Screens.waitUntil("the up-to-date note", () -> "当前已是最新版本!".equals(Screens.lastToast()), 5000);

        JsonObject version = ApiServer.data().getAsJsonObject("app_version");
        // Raising version_code to 2 in the server's record, which the next opened page reads,
        // makes the server offer a version newer than v1.0.0. The other two fields give the name
        // shown and the package link.
        version.addProperty("version_code", 2);
        version.addProperty("version_name", "1.1.0");
        version.addProperty("version_package_url_file", "http://127.0.0.1:" + ApiServer.port() + "/apk/app-1.1.0.apk");
        SettingActivity newer = open("发现最新版本：v1.1.0");
        // The dot beside the check-update row shows once a newer version is known.
        assertEquals(View.VISIBLE, newer.findViewById(R.id.setting_check_version_dot).getVisibility());
        Screens.tap(newer.getWindow().getDecorView(), "检查更新");
        // The update offer is a fragment, so it is searched for among the fragment manager's
        // fragments rather than among the dialogs.
        Screens.waitUntil("the update offer", () -> newer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UpdateAlertDialog), 5000);
    }
}
