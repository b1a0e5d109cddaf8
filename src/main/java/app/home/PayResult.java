/*
 * Reads a string map from a payment result into three strings and an int code. The code is derived
 * from resultStatus once, in the constructor.
 */
package app.home;

import android.text.TextUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import app.ui2.JsonUtils;

public final class PayResult {
    public final int code;
    public String memo;
    public String result;
    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        Intrinsics.checkNotNullParameter(rawResult, "rawResult");
        this.result = "";
        this.memo = "";
        this.resultStatus = "";
        // Keys are matched exactly, and any key other than the three known ones is ignored. A
        // missing key leaves its field as "".
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                this.resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                this.result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                this.memo = entry.getValue();
            }
        }
        // An empty resultStatus gives code 0. Otherwise it must be a decimal integer, so "6001"
        // gives 6001, and a non-numeric value makes Integer.parseInt throw NumberFormatException
        // out of the constructor.
        this.code = this.resultStatus.length() > 0 ? Integer.parseInt(this.resultStatus) : 0;
    }

    public final String getMemoText() {
        // Replaces every full-width '。' in memo with '!'.
        return new Regex("。").replace(this.memo, "!");
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
