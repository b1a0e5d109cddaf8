/*
 * Checks the frequently-asked-questions page against the local backend. The questions must appear
 * in server order under the page title, a tapped question must load its answer into a web view and
 * retitle the page, and the toolbar's back arrow must return to the list and then close the page.
 * It borrows tapBackArrow from the about-us test in the same package.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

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
public class QuestionActivityTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    /** The questions in their order; a question opens its answer under its title, and back returns to the list. */
    @Test
    public void listsTheQuestionsAndOpensAnAnswer() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View root = faq.getWindow().getDecorView();
        Screens.waitUntil("the questions", () -> Screens.texts(root).contains("如何注销账号？"), 10000);
        // subList(0, 7) takes the title and the six questions, so any text inserted before or
        // between them breaks the comparison.
        assertEquals(List.of("常见问题", "充值后多久到账？", "优惠券如何使用？", "忘记密码怎么办？", "如何联系客服？",
                "扣扣币有什么用？", "如何注销账号？"), Screens.texts(root).subList(0, 7));

        Screens.tap(root, "优惠券如何使用？");
        Screens.waitUntil("the answer", () -> Screens.find(faq, "question_web") != null, 5000);
        // The SDK wrapper found by name is unwrapped to the platform WebView with getView, so that
        // its Robolectric shadow can report the loaded data.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) Screens.find(faq, "question_web")).getView();
        // The answer is loaded as data with a base URL rather than from a URL, so the shadow's
        // last such load is the one checked.
        Screens.waitUntil("the answer's page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("在快捷充值页面选择可用优惠券即可抵扣。"));
        assertEquals("优惠券如何使用？", Screens.texts(root).get(0));

        // The toolbar's back arrow: to the list, then out of the page.
        AboutUsActivityTest.tapBackArrow(faq, "question_toolbar");
        Screens.waitUntil("the list again", () -> Screens.texts(root).contains("如何注销账号？"), 5000);
        AboutUsActivityTest.tapBackArrow(faq, "question_toolbar");
        // isFinishing after the second tap shows that the back arrow on the list closes the page.
        assertTrue(faq.isFinishing());
    }
}
