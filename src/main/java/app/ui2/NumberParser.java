package app.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class NumberParser {
    public static BigDecimal multiply2(@NonNull Number obj, @NonNull Number multiplier) {
        // valueOf uses the double's shortest decimal text, so 0.1 times 3 gives exactly 0.3 rather
        // than 0.30000000000000004.
        return BigDecimal.valueOf(obj.doubleValue()).multiply(BigDecimal.valueOf(multiplier.doubleValue()), MathContext.DECIMAL128);
    }
    public static BigDecimal divide2(@NonNull Number obj, @NonNull Number divisor) {
        // DECIMAL128 rounds to 34 digits, so 1 / 3 returns a value instead of throwing on a
        // non-terminating result. A zero divisor still throws ArithmeticException.
        return BigDecimal.valueOf(obj.doubleValue()).divide(BigDecimal.valueOf(divisor.doubleValue()), MathContext.DECIMAL128);
    }

    public static Number parseNumber(@Nullable String numberForm) {
        if (TextHelper.isBlank(numberForm)) numberForm = "0";
        // Strips runs of ASCII spaces only. Parsing follows the default locale and reads a leading
        // number, so "12abc" gives 12, while an unparsable string gives 0.
        numberForm = numberForm.replaceAll(" +", "");

        try {
            return NumberFormat.getNumberInstance().parse(numberForm);
        } catch (Exception e) {
            return 0;
        }
    }

    public static BigDecimal scale(@NonNull Number obj, int scale, RoundingMode roundingMode) {
        // For example, scale(2.345, 2, HALF_UP): valueOf gives 2.345, which rounds to 2.35.
        return BigDecimal.valueOf(obj.doubleValue()).setScale(scale, roundingMode);
    }

    public static String formatWithGrouping(Number number, int maxFractionDigits, RoundingMode roundingMode) {
        return format(number, maxFractionDigits, true, roundingMode);
    }

    public static String format(Number number, int fractionDigits, boolean usedGrouping, RoundingMode roundingMode) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Minimum equals maximum, so exactly that many fraction digits appear: 1234.5 with 2
        // digits and grouping prints 1,234.50 in an English locale.
        numberFormat.setMaximumFractionDigits(fractionDigits);
        numberFormat.setMinimumFractionDigits(fractionDigits);
        numberFormat.setGroupingUsed(usedGrouping);
        numberFormat.setRoundingMode(roundingMode);

        return numberFormat.format(number);
    }

    public static String getCurrencySymbol(Locale locale) {
        // Throws IllegalArgumentException when the locale has no country, and the symbol text
        // follows the default display locale.
        return Currency.getInstance(locale).getSymbol();
    }

    public static String getChineseCurrencySymbol() {
        String currencySymbol = getCurrencySymbol(Locale.CHINA);
        // Swaps the full-width sign U+FFE5 for whatever TextHelper.fromHtml makes of "&yen".
        if (currencySymbol.equals("\uFFE5")) {
            return TextHelper.fromHtml("&yen").toString();
        } else
            return currencySymbol;
    }
    public static double multiplyToDouble(Number obj, Number multiplier) {
        return multiply2(obj, multiplier).doubleValue();
    }
    public static double divideToDouble(Number obj, Number divisor) {
        return divide2(obj, divisor).doubleValue();
    }
    public static BigDecimal subtract2(@NonNull Number obj, @NonNull Number subtractor) {
        return BigDecimal.valueOf(obj.doubleValue()).subtract(BigDecimal.valueOf(subtractor.doubleValue()),
                MathContext.DECIMAL128);
    }
    public static double subtractToDouble(Number obj, Number subtractor) {
        return subtract2(obj, subtractor).doubleValue();
    }
}
