/*
 * Immutable carrier of one success flag, fixed in the constructor.
 */
package cherish.android.autogreen.event;

public class LoginEvent {

    private boolean mSuccess;

    public LoginEvent(boolean success) {

        mSuccess = success;
    }

    public boolean isSuccess() {

        return mSuccess;
    }
}
