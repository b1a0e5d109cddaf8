package app.errors;

/**
 * A refused or failed request: the server's code and message (ApiClient.parseResponse), or one of
 * the local codes of ErrorMapper (-101 to -105).
 */
public final class ApiException extends RuntimeException {

    /**
     * This field stands in for a companion object, so ApiException.Companion.create works from
     * Java and Kotlin alike.
     */
    public static final ApiException.ApiExceptionFactory Companion = new ApiException.ApiExceptionFactory();

    private final int code;

    private final String msg;

    public ApiException(int code, String msg) {
        // The message is passed to super, so getMessage() and getMsg() return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    // Kotlin callers reach the companion's create as ApiException.create
    public static ApiException create(int code, String msg) {
        // This is the same as new ApiException(code, msg); nothing is cached or shared.
        return Companion.create(code, msg);
    }

    public static final class ApiExceptionFactory {
        public final ApiException create(int code, String msg) {
            return new ApiException(code, msg);
        }
    }
}
