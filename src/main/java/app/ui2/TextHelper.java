/*
 * Static text helpers for views: HTML parsing chosen by API level, blank and empty checks, masking
 * of identifiers and names with asterisks, validation of Chinese names, clipboard copying, and
 * regex-based colour highlighting. Blank means nothing is left once runs of the space character
 * are removed. The masking methods apply the same rule, stripping spaces before they measure
 * length. The clipboard comes from clipboardRef when that is set, and otherwise from the system
 * service of the application context.
 */
package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppHolder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {
    /**
     * When non-null, getClipboardManager returns this instead of looking up the system service.
     */
    public static final AtomicReference<ClipboardManager> clipboardRef = new AtomicReference<>();

    public static Spanned fromHtml(String html) {
        // API 24 and later need a mode flag; FROM_HTML_MODE_LEGACY keeps the block spacing of the
        // older one-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static ClipboardManager getClipboardManager() {
        // The context is used only when clipboardRef is empty; a null context then fails with
        // NullPointerException.
        Context ctx = AppHolder.AppContextHolder.getContext();
        return (ClipboardManager) (clipboardRef.get() != null ? clipboardRef.get() : ctx.getSystemService(Context.CLIPBOARD_SERVICE));
    }

    public static boolean isBlank(CharSequence charSequence) {
        if (charSequence == null) return true;
        // Only the space character is stripped: "   " is blank, but a tab or a newline counts as
        // content.
        int length = charSequence.toString().replaceAll(" +", "").length();
        return length == 0;
    }

    public static boolean isNotBlank(CharSequence charSequence) {
        return !isBlank(charSequence);
    }

    /**
     * Unlike isBlank, spaces count as content here.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    @NonNull
    public static String getTextString(@NonNull EditText view) {
        Editable e = view.getText();
        // Returns an empty string instead of null when the view holds no Editable.
        return e == null ? "" : e.toString();
    }

    /**
     * 中间脱敏，超过7位
     *
     * @param str 原字符串
     * @return 结果字符串
     */
    @NonNull
    public static String maskMiddleLong(@Nullable String str) {
        if (str == null) return "";
        // Example: "1234 567890" becomes "1234567890". At length 10 it keeps the first 5 and the
        // last 2, giving "12345***90". A string of length 7 or less is returned unmasked, with its
        // spaces still removed.
        String s = str.replaceAll(" +", "");
        if (s.isEmpty()) return "";
        if (s.length() <= 7) return s;

        final int len = s.length();
        final StringBuilder builder = new StringBuilder(len);

        String cs = s.substring(0, 5);
        String ce = s.substring(len - 2);

        builder.append(cs);

        final int middle = len - cs.length() - ce.length();
        for (int i = 0; i < middle; i++) {
            builder.append("*");
        }

        builder.append(ce);
        return builder.toString();
    }

    /**
     * 超过5位
     *
     * @param str 原字符串
     * @return 结果字符串
     */
    @NonNull
    public static String maskMiddleShort(@NonNull String str) {
        // Example: "abcdefg" (length 7) keeps 3 and 2, giving "abc**fg"; 5 or fewer characters
        // come back unmasked. A null argument throws NullPointerException here, unlike
        // maskMiddleLong.
        String s = str.replaceAll(" +", "");
        if (s.isEmpty()) return "";
        if (s.length() <= 5) return s;

        final int len = s.length();
        final StringBuilder builder = new StringBuilder(len);

        String cs = s.substring(0, 3);
        String ce = s.substring(len - 2);

        builder.append(cs);

        final int middle = len - cs.length() - ce.length();
        for (int i = 0; i < middle; i++) {
            builder.append("*");
        }

        builder.append(ce);
        return builder.toString();
    }

    /**
     * 保留首个字符后的所有字符替换为 *
     *
     * @param str 原字符串
     * @return 结果字符串
     */
    @NonNull
    public static String maskAllButFirst(@NonNull String str) {
        String s = str.replaceAll(" +", "");
        if (s.isEmpty()) return "";

        // Example: "abc" gives "a**"; a single character is returned as it is.
        String chineseName = s.substring(0, 1);

        final int len = s.length();
        final StringBuilder builder = new StringBuilder(len);

        builder.append(chineseName);

        for (int i = 1; i < s.length(); i++) {
            builder.append("*");
        }
        return builder.toString();
    }

    @NonNull
    public static String getEditText(@NonNull EditText view) {
        return getTextString(view);
    }

    /**
     * @param chineseName 姓名，支持单姓与复姓，中间无论是·|•都支持
     * @return 是否是有效中文姓名
     */
    public static boolean isChineseName(String chineseName) {
        if (TextHelper.isBlank(chineseName)) return false;
        if (chineseName.contains("·") || chineseName.contains("•")) {
            return chineseName.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$");
        } else
            return chineseName.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text     文本
     * @param callback 回调到复制结束的操作
     */
    public static void copyToClipboard(@NonNull CharSequence text, @Nullable Runnable callback) {
        copyToClipboard("", text, callback);
    }

    /**
     * 复制文本到剪贴板
     *
     * @param label    剪贴板内容标签
     * @param text     文本
     * @param callback 回调到复制结束的操作
     */
    public static void copyToClipboard(@Nullable CharSequence label, @NonNull CharSequence text, @Nullable Runnable callback) {
        // Null or space-only text returns early, and the callback then does not run.
        if (TextHelper.isBlank(text)) return;

        if (label == null) {
            label = "";
        }

        final ClipData clip = ClipData.newPlainText(label, text);

        // Replaces the current primary clip; the callback runs afterwards on the calling thread.
        getClipboardManager().setPrimaryClip(clip);

        if (callback != null) {
            callback.run();
        }
    }

    /**
     * @param text          文本
     * @param color         高亮颜色
     * @param highlightText 高亮的文本可以是正则表达式
     * @return 高亮后的文本
     */
    @NonNull
    public static SpannableString highlightMatches(String text, @ColorInt int color, @NonNull String... highlightText) {
        final SpannableString spannableText = new SpannableString(text);

        for (String pattern : highlightText) {
            // Each entry is compiled as a regex, so a metacharacter such as . must be escaped to
            // match literally, and an invalid pattern throws PatternSyntaxException. Every match
            // across all patterns gets its own span.
            final Pattern p = Pattern.compile(pattern);
            final Matcher m = p.matcher(text);
            while (m.find()) {
                spannableText.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableText;
    }

}
