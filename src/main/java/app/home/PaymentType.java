/*
 * Enumerates payment methods, each paired with an integer code read through getCode.
 */
package app.home;

public enum PaymentType {
    ALIPAY(1),
    WECHAT(2),
    WALLET(3),
    QRCODE(3);

    private final int code;

    private PaymentType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
