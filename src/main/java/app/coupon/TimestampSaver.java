/*
 * Receives a timestamp from the ConfigInterceptor installed in ClientConfigurer and syncs it into
 * TimestampHelper's database.
 */
package app.coupon;

import com.gartelix.platform.data.db.TimestampHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimestampSaver extends Lambda implements Function1 {
    public static final TimestampSaver INSTANCE = new TimestampSaver();

    @Override
    public Object invoke(Object o) {
        // Any Number is narrowed to long; a non-Number argument throws ClassCastException.
        invoke(((Number) o).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long timestamp) {
        TimestampHelper.Companion.getDatabase().sync(timestamp);
    }

    public TimestampSaver() {
        super(1);
    }
}
