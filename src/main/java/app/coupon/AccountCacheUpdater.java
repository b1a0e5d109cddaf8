/*
 * After a settlement-account request, copies the name and account into the local UserDatabase only
 * when the response code is 1, then returns the response unchanged for the callback.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class AccountCacheUpdater extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public final String name;
    public final String account;

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        // Any other code leaves the cached account as it was.
        if (resultBody.getCode() == 1) {
            UserDatabase.Companion.getInstance().modifySettlementAccount(name, account);
        }
        return resultBody;
    }

    public AccountCacheUpdater(String name, String account) {
        super(1);
        this.name = name;
        this.account = account;
    }
}
