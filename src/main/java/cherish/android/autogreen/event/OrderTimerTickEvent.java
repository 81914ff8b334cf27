/*
 * Immutable tick carrying an order id and a second count; no unit conversion or range check is
 * applied.
 */
package cherish.android.autogreen.event;

public class OrderTimerTickEvent {

    private int mOrderId;
    private int mSecond;

    public OrderTimerTickEvent(int orderId, int second) {

        mOrderId = orderId;
        mSecond = second;
    }

    public int getOrderId() {

        return mOrderId;
    }

    public int getSecond() {

        return mSecond;
    }
}
