/*
 * Formats Unix timestamps given in seconds. Rejected input and formatting errors give an empty
 * string.
 */
package app.ui2;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String formatDefault(@NonNull Number time) {
		return formatTimestamp(time, "yyyy-MM-dd HH:mm:ss");
	}
	public static String formatTimestamp(@NonNull Number time, String pattern) {
		// Rejects values whose text is under 10 characters, such as 123456789 or 1.5.
		if (time.toString().length() < 10)
			return "";

		try {
			long timestamp = toDate(time.longValue()).getTime();
			return new SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp);
		} catch (Exception e) {
			return "";
		}
	}
	public static Date toDate(long timestamp) {
		Calendar calendar = Calendar.getInstance();
		// The input is in seconds; multiplying by 1000 gives the milliseconds Calendar expects.
		calendar.setTimeInMillis(timestamp * 1000L);
		return calendar.getTime();
	}
}
