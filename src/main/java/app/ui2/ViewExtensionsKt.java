/*
 * View helpers. setAmountText shows a currency amount with a smaller currency symbol.
 * setDebouncedClickListener wraps a click listener in DebouncedClickListener, with a wait time
 * that defaults to 0 ms.
 */
package app.ui2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
  public static final void setAmountText(TextView receiver, String amount) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(amount, "amount");
    String str = NumberParser.getChineseCurrencySymbol();
    // A blank amount shows "0.00"; any other amount is used as given, without formatting.
    String text = str + (TextHelper.isBlank(amount) ? "0.00" : amount);

    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
    spannableBuilder.append(text);
    // The symbol, from 0 to its length, is drawn at 80 % size and the amount at full size. For
    // example, a one-character symbol with "12.50" shrinks only index 0.
    spannableBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableBuilder.setSpan(new RelativeSizeSpan(1.0f), str.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    receiver.setText(new SpannedString(spannableBuilder));
  }

  public static final void setDebouncedClickListener(View receiver, long waitMs, View.OnClickListener listener) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(listener, "listener");
    receiver.setOnClickListener(new DebouncedClickListener(waitMs, listener));
  }

  public static void setDebouncedClickListener(View receiver, View.OnClickListener listener) {
    setDebouncedClickListener(receiver, 0L, listener);
  }

  /**
   * Bit 1 of the mask marks waitMs as omitted and replaces it with 0; obj is ignored.
   */
  public static void setDebouncedClickListener(View view, long j, View.OnClickListener onClickListener, int i, Object obj) {
    if ((i & 1) != 0) {
      j = 0;
    }
    setDebouncedClickListener(view, j, onClickListener);
  }
}
