/*
 * Renders one short-rent order with its start and end times, pick-up and return addresses and
 * order time, then shows the fee and a status icon according to the order state. State 1 shows the
 * in-progress icon, 2 shows the done icon and the fee, 10 shows the cancelled icon, and any other
 * state hides both the fee and the icon. Tapping a row opens ShortRentOrderDetailActivity with the
 * order id, but only for those three states; rows in other states ignore taps.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ShortRentOrderEntity;
import cherish.android.autogreen.ui.ShortRentOrderDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * Unlike the other binders, this one is typed to ShortRentOrderEntity, so renderEntity gets the
 * entity without a cast.
 */
public class ShortRentOrderViewBinder extends EntityViewBinder<ShortRentOrderEntity> implements View.OnClickListener {
    private Context mContext;

    public ShortRentOrderViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity<ShortRentOrderEntity> wrapEntity) throws AppException {
        ShortRentOrderEntity entity = wrapEntity.getData();

        TextView tvst = (TextView) v.findViewById(R.id.tv_start_time);
        tvst.setText(entity.getBeginTime());
        TextView tvet = (TextView) v.findViewById(R.id.tv_end_time);
        tvet.setText(entity.getEndTime());
        TextView tvrl = (TextView) v.findViewById(R.id.tv_rent_location);
        tvrl.setText(entity.getPickAddress());
        TextView tvbl = (TextView) v.findViewById(R.id.tv_back_location);
        tvbl.setText(entity.getReturnAddress());
        TextView tvot = (TextView) v.findViewById(R.id.tv_order_time);
        tvot.setText(entity.getOrderTime());

        View vf = v.findViewById(R.id.ll_fee);
        TextView tvf = (TextView) v.findViewById(R.id.tv_fee);
        ImageView ivs = (ImageView) v.findViewById(R.id.iv_order_state);

        // Each branch sets the fee row's visibility, the fee text and the icon's visibility, so
        // nothing shown depends on what the view displayed for an earlier order.
        switch (entity.getState()) {
            case 1:
                vf.setVisibility(View.GONE);
                tvf.setText("");
                ivs.setImageResource(R.drawable.order_doing);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 2:
                vf.setVisibility(View.VISIBLE);
                tvf.setText(DoubleUtils.round2(entity.getFee()) + "元");
                ivs.setImageResource(R.drawable.order_done);
                ivs.setVisibility(View.VISIBLE);
                break;
            case 10:
                vf.setVisibility(View.GONE);
                tvf.setText("");
                ivs.setImageResource(R.drawable.order_cancelled);
                ivs.setVisibility(View.VISIBLE);
                break;
            default:
                vf.setVisibility(View.GONE);
                tvf.setText("");
                ivs.setVisibility(View.GONE);
                break;

        }

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {
        WrapDataEntity<ShortRentOrderEntity> wrapEntity = (WrapDataEntity<ShortRentOrderEntity>) v.getTag();
        ShortRentOrderEntity entity = wrapEntity.getData();
        // Cases 1, 2 and 10 fall through to one shared branch; a state outside them leaves the
        // switch without starting anything.
        switch (entity.getState()) {
            case 1:
            case 2:
            case 10:
                Intent intent = new Intent(mContext, ShortRentOrderDetailActivity.class);
                intent.putExtra("orderId", entity.getOrderId());
                mContext.startActivity(intent);
                break;
        }
    }
}
