// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// an error answer, sent as {"code": code, "msg": msg}; code -1 tells the app the login timed out.
package cherish.android.autogreen.server;

final class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
