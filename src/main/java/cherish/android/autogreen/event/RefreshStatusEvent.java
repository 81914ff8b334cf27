package cherish.android.autogreen.event;

/**
 * Carries whether a status refresh took place.
 */
public class RefreshStatusEvent {

    private boolean isRrefreshed;

    public RefreshStatusEvent(boolean isRefreshed) {
        this.isRrefreshed = isRefreshed;

    }

    public boolean isRrefreshed() {
        return isRrefreshed;
    }

    public void setRrefreshed(boolean rrefreshed) {
        isRrefreshed = rrefreshed;
    }
}
