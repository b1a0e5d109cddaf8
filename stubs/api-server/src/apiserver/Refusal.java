// Stand-in for the app's backend: a refused request, answered as {code, msg} with code != 1 (0 = plain refusal, 401 = not logged in).
package apiserver;

final class Refusal extends Exception {

    private static final long serialVersionUID = 1L;

    static final int FAIL = 0;
    static final int NOT_LOGGED_IN = 401;
    /** The quick-recharge screens show this code's message as "account unusable". */
    static final int ACCOUNT_UNUSABLE = 202;
    /** The account signed in elsewhere since this login (its "login_changed" flag): log in again. */
    static final int LOGIN_CHANGED = 203;

    final int code;

    Refusal(int code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }

    Refusal(String msg) {
        this(FAIL, msg);
    }
}
