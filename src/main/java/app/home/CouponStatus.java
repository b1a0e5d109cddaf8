/*
 * Enumerates three coupon states, each with a numeric code from 1 to 3 and a text label. allValues
 * builds a fresh array in declaration order on every call.
 */
package app.home;

public enum CouponStatus {
    UNUSED(1, "未使用"),
    USED(2, "已使用"),
    EXPIRED(3, "已过期");

    private final int code;
    private final String type;

    private CouponStatus(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public static final CouponStatus[] allValues() {
        return new CouponStatus[]{UNUSED, USED, EXPIRED};
    }

    public final int getCode() {
        return this.code;
    }

    public final String getType() {
        return this.type;
    }
}
