/*
 * Checks the about-us page against the local backend. Its entries must be listed in server order,
 * an entry must open its text in a web view under the entry's title, and the toolbar's back arrow
 * must first return to the list and then close the page. tapBackArrow is package-visible so the
 * question page test can share it. It clicks the first shown image button among the toolbar's
 * direct children, and fails the test when there is none.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AboutUsActivityTest {
    @Before
    public void setUp() {
        // Only the backend is started here; the page is built directly and no one is logged in.
        Backend.start();
    }

    /** The about-us entries between the header and footer; an entry opens its page under its title. */
    @Test
    public void listsTheEntriesAndOpensOne() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View root = about.getWindow().getDecorView();
        Screens.waitUntil("the entries", () -> Screens.texts(root).contains("商务合作"), 10000);
        List<String> texts = Screens.texts(root);
        // Slicing from the first entry to the last compares just the entries in their order,
        // ignoring whatever texts the header and footer add around them.
        assertEquals(List.of("公司介绍", "联系我们", "商务合作"), texts.subList(texts.indexOf("公司介绍"), texts.indexOf("商务合作") + 1));

        Screens.tap(root, "联系我们");
        Screens.waitUntil("the page", () -> Screens.find(about, "about_us_web") != null, 5000);
        // The view found by name is the SDK's WebView wrapper. getView unwraps the platform
        // WebView so that Robolectric's shadow can report what was loaded.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) Screens.find(about, "about_us_web")).getView();
        Screens.waitUntil("the page's text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("客服邮箱：service@sample.example"));
        // The screen's first text is now the opened entry's title, which shows that the toolbar
        // was retitled.
        assertEquals("联系我们", Screens.texts(root).get(0));

        tapBackArrow(about, "about_us_toolbar");
        Screens.waitUntil("the entries again", () -> Screens.texts(root).contains("商务合作"), 5000);
        // The second back tap, made from the list, closes the page.
        tapBackArrow(about, "about_us_toolbar");
        assertTrue(about.isFinishing());
    }

    /** Taps the back arrow of the shown toolbar with this id. */
    static void tapBackArrow(Activity activity, String toolbarId) {
        Toolbar toolbar = (Toolbar) Screens.find(activity, toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // isShown skips a hidden navigation button, so only a visible arrow is tapped.
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getChildAt(i).isShown()) {
                toolbar.getChildAt(i).performClick();
                Screens.settle(100);
                return;
            }
        }
        // Reached when no direct child is a shown image button, for example when the toolbar has
        // no navigation icon.
        throw new AssertionError("no back arrow on " + toolbarId);
    }
}
