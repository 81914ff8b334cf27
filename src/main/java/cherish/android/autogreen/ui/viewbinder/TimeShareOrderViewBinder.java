/*
 * Renders one time-share car order row and routes a tap on it by order state. renderEntity picks a
 * state badge from the numeric state, fills in the plate number and order time, and shows the paid
 * amount only for state 4. onClick reads the same state to choose the remote control, payment or
 * order detail screen, passing the order id each time. Both switches use the state codes 1, 2, 3,
 * 4, 7 and 10, and a code missing from one of them gets no badge or no tap action.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.TimeShareOrderEntity;
import cherish.android.autogreen.ui.PaymentActivity;
import cherish.android.autogreen.ui.RemoteControlActivity;
import cherish.android.autogreen.ui.TimeShareOrderDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class TimeShareOrderViewBinder extends
		EntityViewBinder<TimeShareOrderEntity> implements View.OnClickListener {
	private Context mContext;

	public TimeShareOrderViewBinder(Context context) {
		this.mContext = context;
	}

	@Override
	protected void renderEntity(View v,
			WrapDataEntity<TimeShareOrderEntity> wrapEntity)
			throws AppException {
		TimeShareOrderEntity entity = wrapEntity.getData();

		ImageView ivs = (ImageView) v.findViewById(R.id.iv_order_state);

		// Every listed case sets visibility itself because the default hides the badge. States 3
		// and 7 share the paying badge, and any other code shows no badge.
		switch (entity.getState()) {
		case 1:
			ivs.setImageResource(R.drawable.order_purchase);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 2:// 进行中
			ivs.setImageResource(R.drawable.order_doing);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 3:// 待支付
			ivs.setImageResource(R.drawable.order_paying);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 4:// 已完成
			ivs.setImageResource(R.drawable.order_done);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 7:
			ivs.setImageResource(R.drawable.order_paying);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 10:// 已取消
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

		// The paid amount row is shown only for state 4 and hidden in every other state, so
		// rendering the same view again with a new state leaves no old amount visible.
		if (entity.getState() == 4) {
			TextView tvpa = (TextView) v.findViewById(R.id.tv_paied_amount);
			tvpa.setText(DoubleUtils.round2(entity.getFee()) + "元");
			v.findViewById(R.id.ll_paied_amount).setVisibility(View.VISIBLE);
		} else {
			v.findViewById(R.id.ll_paied_amount).setVisibility(View.GONE);
		}

		// The whole row is the click target here, unlike the shuttle bus row.
		viewOnClickListener(v, entity, this);
	}

	@Override
	public void onClick(View v) {
		// Unchecked cast: the tag is read as the wrapper, and its data decides the target screen.
		WrapDataEntity<TimeShareOrderEntity> wrapEntity = (WrapDataEntity<TimeShareOrderEntity>) v
				.getTag();
		TimeShareOrderEntity entity = wrapEntity.getData();

		switch (entity.getState()) {
		case 1:
		case 2: {
			// Only this target also gets the state extra, since it serves both state 1 and state
			// 2.
			Intent intent = new Intent(mContext, RemoteControlActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			intent.putExtra("state", entity.getState());
			mContext.startActivity(intent);
		}
			break;
		case 3:// 待支付
		case 7:
		{
			Intent intent = new Intent(mContext, PaymentActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		case 4: {// 已完成
			Intent intent = new Intent(mContext,
					TimeShareOrderDetailActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		case 10: {// 已取消
			Intent intent = new Intent(mContext,
					TimeShareOrderDetailActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		// Any other state makes the tap do nothing.
		default:
			break;
		}
	}
}
