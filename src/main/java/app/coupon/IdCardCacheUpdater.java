/*
 * After a real-name verification request, writes the name and ID card number into the local
 * UserDatabase when the response code is 1, then returns the response unchanged.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class IdCardCacheUpdater extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public final String name;
    public final String idCard;

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        // Other codes skip the write.
        if (resultBody.getCode() == 1) {
            UserDatabase.Companion.getInstance().modifyRealNameAuth(name, idCard);
        }
        return resultBody;
    }

    public IdCardCacheUpdater(String name, String idCard) {
        super(1);
        this.name = name;
        this.idCard = idCard;
    }
}
