/*
 * Fills enterprise time-share order rows with a state icon, plate number and order time, plus a
 * paid amount shown only in state 4. onClick unwraps the order from the row tag and opens
 * EnterpriseTimeShareOrderDetailActivity with its order id for states 1, 2, 4 and 10. Any other
 * state does nothing on tap.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.EnterpriseTimeShareOrderEntity;
import cherish.android.autogreen.ui.EnterpriseTimeShareOrderDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class EnterpriseTimeShareOrderViewBinder extends EntityViewBinder<EnterpriseTimeShareOrderEntity> implements View.OnClickListener {
    private Context mContext;

    public EnterpriseTimeShareOrderViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity<EnterpriseTimeShareOrderEntity> wrapEntity) throws AppException {
        EnterpriseTimeShareOrderEntity entity = wrapEntity.getData();
        ImageView ivs = (ImageView) v.findViewById(R.id.iv_order_state);
        // State 1 shows the in-progress icon, states 2 and 4 the done icon, and states 3 and 10
        // the cancelled icon. Any other value removes the icon with GONE.
        switch (entity.getState()) {
            case 1:
                ivs.setImageResource(R.drawable.order_doing);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivs.setImageResource(R.drawable.order_done);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivs.setImageResource(R.drawable.order_cancelled);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivs.setImageResource(R.drawable.order_done);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 10:
                ivs.setImageResource(R.drawable.order_cancelled);
                ivs.setVisibility(View.VISIBLE);
                break;
            default:
                ivs.setVisibility(View.GONE);
                break;

        }

        TextView tvcn = (TextView) v.findViewById(R.id.tv_car_number);
        tvcn.setText(entity.getPlateNumber());
        TextView tvot = (TextView) v.findViewById(R.id.tv_order_time);
        tvot.setText(entity.getOrderTime());

        // Only state 4 shows the paid amount; every other state hides the block, so a reused row
        // never shows a stale amount.
        if (entity.getState()==4){
            v.findViewById(R.id.ll_paied_amount).setVisibility(View.VISIBLE);
            TextView tvAmount = (TextView) v.findViewById(R.id.tv_paied_amount);
            tvAmount.setText(feeText(entity.getFee())+ "元");
        }else {
            v.findViewById(R.id.ll_paied_amount).setVisibility(View.GONE);
        }

        viewOnClickListener(v, entity, this);
    }

    /**
     * A negative fee displays as "0.00"; for example -1.5 gives "0.00", while 12.345 goes through
     * DoubleUtils.round2.
     */
    private String feeText(double fee) {
        return fee >= 0 ? DoubleUtils.round2(fee): "0.00";
    }

    @Override
    public void onClick(View v) {
        WrapDataEntity<EnterpriseTimeShareOrderEntity> wrapEntity = (WrapDataEntity<EnterpriseTimeShareOrderEntity>) v.getTag();
        EnterpriseTimeShareOrderEntity entity = wrapEntity.getData();
        // Cases 1 and 2 fall through to case 10, and case 4 builds the same intent, so these four
        // states open the detail. State 3 and unknown states are ignored.
        switch (entity.getState()) {
            case 1:

            case 2:

            case 10:
                Intent intent10 = new Intent(mContext, EnterpriseTimeShareOrderDetailActivity.class);
                // The "orderId" key must match what the detail activity reads.
                intent10.putExtra("orderId", entity.getOrderId());
                mContext.startActivity(intent10);
                break;
            case 4:
                Intent intent4 = new Intent(mContext, EnterpriseTimeShareOrderDetailActivity.class);
                intent4.putExtra("orderId", entity.getOrderId());
                mContext.startActivity(intent4);
                break;
        }
    }
}
