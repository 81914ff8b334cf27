/*
 * Immutable event carrying only the integer id of an order.
 */
package cherish.android.autogreen.event;

public class OrderFinishedEvent {

    private int mOrderId;

    public OrderFinishedEvent(int orderId) {

        mOrderId = orderId;
    }

    public int getOrderId() {

        return mOrderId;
    }
}
