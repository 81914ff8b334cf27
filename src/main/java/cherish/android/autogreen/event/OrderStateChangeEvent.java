/*
 * Immutable record of an order id, an integer state and a positive flag, all fixed at
 * construction.
 */
package cherish.android.autogreen.event;

public class OrderStateChangeEvent {

    private int mOrderId;
    private int mState;
    private boolean mPositive;

    /**
     * Delegates with positive set to true, so callers pass false only when they need it.
     */
    public OrderStateChangeEvent(int orderId, int state) {

        this(orderId, state, true);
    }

    public OrderStateChangeEvent(int orderId, int state, boolean positive) {

        mOrderId = orderId;
        mState = state;
        mPositive = positive;
    }

    public int getOrderId() {

        return mOrderId;
    }

    public int getState() {

        return mState;
    }

    public boolean isPositive() {

        return mPositive;
    }
}
