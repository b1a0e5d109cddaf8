/*
 * Follows a first top-up of a new account through the form. The account check supplies the
 * discount tiers and limits, and the limit sheet shows the rules. An entry of 200 with the best
 * coupon then goes through the pay-method sheet with the second list row chosen. Amounts are
 * compared as BigDecimal after stripping every character but digits and dots, so labels and
 * trailing zeros do not matter, while a different value does.
 */
package com.gartelix.app.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NorteRexLimitDialogTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    @Test
    public void limitSheetAndPayMethodSheetFollowTheForm() {
        NorteRexActivity form = NorteRexFragmentTest.openForm();
        // A first top-up of a new account: its limits come from the account check.
        ((TextView) Screens.find(form, "quick_recharge_game_account_edit")).setText("newhero");
        // The description changes only once the check for this account returns, which signals that
        // the new limits are in place.
        Screens.waitUntil("the discount tiers", () -> NorteRexFragmentTest.text(form, "quick_recharge_discount_describe").startsWith("首充500元及以下"), 10000);
        Screens.find(form, "quick_recharge_amount_limit").performClick();
        Screens.waitUntil("the limit sheet", () -> Screens.find(form, "content_text") != null, 10000);
        assertTrue(((TextView) Screens.find(form, "content_text")).getText().toString().startsWith("1、首充起充金额为10元，最高金额为5000元。"));
        Screens.dialogs().forEach(d -> d.dismiss());

        ((TextView) Screens.find(form, "quick_recharge_amount_edit")).setText("200");
        // The coupon text becomes selected once a coupon has been applied to the amount.
        Screens.waitUntil("the best coupon", () -> Screens.find(form, "quick_recharge_coupon_text").isSelected(), 10000);
        Screens.find(form, "quick_recharge_now").performClick();
        Screens.waitUntil("the pay-method sheet", () -> Screens.find(form, "norte_rex_list") != null, 10000);
        // The sheet is the first open dialog; its texts include the remaining-balance line.
        List<String> sheet = Screens.texts(Screens.dialogs().get(0).getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.contains("(剩余余额128.50)"));
        String shown = NorteRexFragmentTest.text(form, "quick_recharge_bottom_amount").replaceAll("[^0-9.]", "");
        String sheetAmount = ((TextView) Screens.find(form, "norte_rex_amount")).getText().toString();
        // compareTo returns 0 for equal values of different scale, for example 4.5 against 4.50;
        // on failure the message shows both raw strings.
        assertEquals(shown + " / " + sheetAmount, 0, new BigDecimal(shown).compareTo(new BigDecimal(sheetAmount.replaceAll("[^0-9.]", ""))));
        // Alipay is picked: the order carries its method.
        ((RecyclerView) Screens.find(form, "norte_rex_list")).getChildAt(1).performClick();
        Screens.find(form, "norte_rex_now").performClick();
        // Waits until the newest order belongs to newhero, so none of the fixture's older orders
        // can satisfy the wait.
        Screens.waitUntil("the order", () -> "newhero".equals(NorteRexFragmentTest.lastOrder().get("order_account").getAsString()), 10000);
        assertEquals(1, NorteRexFragmentTest.lastOrder().get("pay_method").getAsInt());
        // The amount the form showed must be the amount stored as pay_amount.
        assertEquals(0, new BigDecimal(shown).compareTo(new BigDecimal(NorteRexFragmentTest.lastOrder().get("pay_amount").getAsString())));
    }
}
