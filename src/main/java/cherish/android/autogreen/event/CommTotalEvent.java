package cherish.android.autogreen.event;

/**
 * Posted after a pile comment was sent, carrying the pile's new comment total.
 */
public class CommTotalEvent {

    /**
     * New total, not an increment; replace the shown count with it.
     */
    private int mTotal;

    public CommTotalEvent(int total) {

        mTotal = total;
    }

    public int getTotal() {

        return mTotal;
    }
}
