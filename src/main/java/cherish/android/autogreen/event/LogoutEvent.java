/*
 * Immutable carrier of one positive flag fixed at construction.
 */
package cherish.android.autogreen.event;

public class LogoutEvent {

    private boolean mPositive;

    public LogoutEvent(boolean positive) {

        mPositive = positive;
    }

    public boolean isPositive() {

        return mPositive;
    }
}
