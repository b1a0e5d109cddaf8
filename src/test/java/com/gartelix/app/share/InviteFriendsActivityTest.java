/*
 * Opens the invite-friends page the way the user centre does, then checks its figures, its rules
 * text and its QR code, and where its two figure blocks lead. openFromUserCentre is public and
 * static so the share-panel test can start from the same loaded page. It returns only once the
 * server's invited count is on screen, so callers can rely on the figures being there. The test
 * then clicks each figure container and inspects the activity it starts.
 */
package com.gartelix.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.gartelix.app.wallet.WalletActivity;
import com.yhjy.app.R;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class InviteFriendsActivityTest {
    @Before
    public void setUp() {
        // Reusing the user-centre setup starts the backend and grants the start-up permissions
        // before any page opens.
        new UserCenterFragmentTest().setUp();
    }

    /** The invite page as the user centre's "分享赚收益" opens it, once its figures came in. */
    public static InviteFriendsActivity openFromUserCentre() {
        Session.login();
        MainActivity main = UserCenterFragmentTest.openUserCentre("星河旅人");
        Screens.tap(main.getWindow().getDecorView(), "分享赚收益");
        // The clock is moved on 600 ms before launchNext looks for the started page, and the same
        // pause follows each page-opening click below.
        Screens.advance(600);
        InviteFriendsActivity invite = Screens.launchNext(InviteFriendsActivity.class);
        Screens.waitUntil("the invite figures", () -> Screens.texts(invite.getWindow().getDecorView()).contains("已邀请 12 人"), 5000);
        return invite;
    }

    @Test
    public void showsTheInviteFiguresAndOpensTheirPages() {
        InviteFriendsActivity invite = openFromUserCentre();
        List<String> texts = Screens.texts(invite.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("已邀请 12 人", "累计收入 36.00 元", "立即邀请")));
        assertTrue(texts.toString(), texts.contains("1. 将邀请链接或二维码分享给好友；\n2. 好友通过您的邀请下载并注册账号；\n"
                + "3. 好友在平台充值后，您可获得相应收益；\n4. 收益可在钱包中查看并申请提现。"));
        // The QR image is filled in only after the page shows, so the test waits for a drawable
        // instead of checking for one at once.
        Screens.waitUntil("the invite QR code", () -> ((ImageView) invite.findViewById(R.id.qrcode_image)).getDrawable() != null, 5000);

        invite.findViewById(R.id.invite_friends_count_container).performClick();
        Screens.advance(600);
        assertNotNull(Screens.launchNext(FriendListActivity.class));
        invite.findViewById(R.id.invite_friends_income_container).performClick();
        Screens.advance(600);
        // Only the wallet intent is read, and the page itself is never built. getIntExtra returns
        // the default 0 when the extra is missing, so a missing mode fails against 22.
        Intent wallet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(22, wallet.getIntExtra("wallet_page_mode", 0));
    }
}
