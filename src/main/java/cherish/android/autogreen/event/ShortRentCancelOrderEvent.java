/*
 * Immutable record of an order id, an integer state and a positive flag, with the same shape as
 * OrderStateChangeEvent.
 */
package cherish.android.autogreen.event;

public class ShortRentCancelOrderEvent {

    private int mOrderId;
    private int mState;
    private boolean mPositive;

    /**
     * Delegates with positive set to true, so the flag is false only when passed explicitly.
     */
    public ShortRentCancelOrderEvent(int orderId, int state) {

        this(orderId, state, true);
    }

    public ShortRentCancelOrderEvent(int orderId, int state, boolean positive) {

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
