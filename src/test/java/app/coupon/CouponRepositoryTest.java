/*
 * Robolectric test that loading new-user coupons from the test backend gives a succeeded resource.
 * Its notices must parse into the expected type, reduction and full values, in the expected order.
 */
package app.coupon;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.request.Resource;
import app.request.ResourceStatus;

import com.gartelix.platform.data.model.CouponNotice;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryTest {
    @Test
    public void newUserCouponsArriveParsedIntoCouponNotices() {
        Backend.start();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Resource<List<CouponNotice>>> result = new AtomicReference<>();

        // LOADING updates are skipped, so only a finished resource is stored. The Kotlin callback
        // must return Unit, hence Unit.INSTANCE.
        CouponRepository.instance.loadNewUserCoupons(owner, "", resource -> {
            if (resource.getStatus() != ResourceStatus.LOADING) result.set(resource);
            return kotlin.Unit.INSTANCE;
        });
        Screens.waitUntil("the coupons", () -> result.get() != null, 5000);

        assertEquals(ResourceStatus.SUCCEED, result.get().getStatus());
        List<String> reductions = new ArrayList<>();
        // Each notice becomes type:reduction/full; for example type 1, reduction 5 and full 10
        // give 1:5/10. List equality also checks the order.
        for (CouponNotice coupon : result.get().getData()) reductions.add(coupon.getCouponType() + ":" + coupon.getCouponReduction() + "/" + coupon.getCouponFull());
        assertEquals(List.of("1:5/10", "1:10/50", "2:6/30"), reductions);
    }
}
