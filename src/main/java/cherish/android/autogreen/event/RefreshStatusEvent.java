/*
 * Holds one refreshed flag set in the constructor; setRefreshed can change it after construction.
 */
package cherish.android.autogreen.event;

public class RefreshStatusEvent {

    private boolean isRefreshed;

    public RefreshStatusEvent(boolean isRefreshed) {
        this.isRefreshed = isRefreshed;

    }

    public boolean isRefreshed() {
        return isRefreshed;
    }

    public void setRefreshed(boolean refreshed) {
        isRefreshed = refreshed;
    }
}
