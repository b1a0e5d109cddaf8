/*
 * Holds the server's JSON envelope of code, msg, time and data, with Gson names on each field,
 * plus a result slot for a value converted from data. The mask constructor and createDefault
 * replace chosen arguments with defaults: bit 1 sets code to 0, and bits 2, 4 and 8 set msg, time
 * and data to empty strings. equals, hashCode and toString cover the four envelope fields only.
 */
package net.ellazo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultBody<T> {
    public static final ResultBody.Companion Companion = new ResultBody.Companion();

    @SerializedName(value = "code")
    private final int code;

    public final int getCode() {
        return this.code;
    }

    @SerializedName(value = "msg")
    private final String msg;

    public final String getMsg() {
        return this.msg;
    }

    @SerializedName(value = "time")
    private final String time;

    @SerializedName(value = "data")
    private final String data;

    public final String getData() {
        return this.data;
    }

    @Expose(serialize = false, deserialize = false)
    public T result;

    public final T getResult() {
        return this.result;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public ResultBody(int code, String msg, String time, String data) {
        super();
        this.code = code;
        this.msg = msg;
        this.time = time;
        this.data = data;
    }

    // Arguments whose bit is set in mask are replaced by their default values
    public ResultBody(int code, String msg, String time, String data, int mask, DefaultConstructorMarker marker) {
        // For example, mask 15, as the no-argument constructor passes, gives code 0 and empty msg,
        // time and data whatever the other arguments are.
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? "" : time, (mask & 8) != 0 ? "" : data);
    }

    public ResultBody() {
        this(0, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object guest) {
        if (this == guest) {
            return true;
        } else {
            if (guest instanceof ResultBody) {
                ResultBody other = (ResultBody) guest;
                // result is not compared, so two bodies with different converted results are still
                // equal.
                return this.code == other.code && Intrinsics.areEqual(this.msg, (Object) other.msg) && Intrinsics.areEqual(this.time, (Object) other.time) && Intrinsics.areEqual(this.data, (Object) other.data);
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on msg, time and data directly, so they must be non-null. The default
        // paths supply empty strings, but the four-argument constructor accepts null.
        int result = Integer.hashCode(this.code);
        result = 31 * result + this.msg.hashCode();
        result = 31 * result + this.time.hashCode();
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResultBody(code=" + this.code + ", msg=" + this.msg + ", time=" + this.time + ", data=" + this.data + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResultBody<String> create(int code, String msg, String time, String data) {
            return new ResultBody<>(code, msg, time, data);
        }

        public final <T> ResultBody<T> create(int code, String msg, String time) {
            // Mask 8 makes data the empty string, and result stays null until setResult is called.
            return new ResultBody<>(code, msg, time, (String) null, 8, (DefaultConstructorMarker) null);
        }

        // Arguments whose bit is set in mask are replaced by their default values
        public static ResultBody createDefault(ResultBody.Companion receiver, int code, String msg, String time, int mask, Object marker) {
            // For example, mask 6 keeps code and sets msg and time to empty strings; data is
            // emptied by create itself.
            return receiver.create((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? "" : time);
        }
    }
}
