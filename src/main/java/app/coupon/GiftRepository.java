/*
 * Sends the gift-list request for a user through GiftApi and passes it to
 * RequestHelper.requestWithLifecycle. GiftListParser maps the body to a List<GiftList> for the
 * callback.
 */
package app.coupon;

import app.request.Resource;
import androidx.lifecycle.LifecycleOwner;
import com.gartelix.platform.data.model.GiftList;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import api.GiftApi;
import net.ellazo.ResultBody;
import app.request.RequestHelper;

public final class GiftRepository {
    public final GiftApi giftService;

    public GiftRepository(GiftApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.giftService = service;
    }

    /**
     * Fetches the gift list for userId. No onErrorReturn is attached, so failures are left to
     * RequestHelper, and owner is passed straight through.
     */
    public final void observeGiftList(LifecycleOwner owner, int userId, Function1<? super Resource<List<GiftList>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<GiftList>>> giftList = this.giftService.getGiftList(userId);
        RequestHelper.requestWithLifecycle(owner, giftList, GiftListParser.INSTANCE, callback);
    }
}
