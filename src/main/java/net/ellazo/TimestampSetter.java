/*
 * Callback given to ConfigInterceptor that passes a timestamp to the sync method of the database
 * from TimestampHelper. The generic invoke unboxes any Number, so an Integer or a Long argument
 * both work.
 */
package net.ellazo;

import com.gartelix.platform.data.db.TimestampHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimestampSetter extends Lambda implements Function1 {

    public static final TimestampSetter INSTANCE = new TimestampSetter();

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long timestamp) {
        TimestampHelper.Companion.getDatabase().sync(timestamp);
    }

    public TimestampSetter() {
        super(1);
    }
}
