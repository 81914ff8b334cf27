/*
 * Renders one transport order row and routes a tap on it by order state. renderEntity picks a
 * badge for states 1, 2, 3 and 10, then fills in the start and end points, departure time,
 * purchase count, order time and fee. onClick sends state 1 to the shuttle bus payment screen and
 * states 2, 3 and 10 to the order detail screen, each with the order id. Other state codes get
 * neither a badge nor a tap action.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.TransportOrderEntity;
import cherish.android.autogreen.ui.ShuttleBusConfirmPayActivity;
import cherish.android.autogreen.ui.TransportOrderDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class TransportOrderViewBinder extends
		EntityViewBinder<TransportOrderEntity> implements View.OnClickListener {
	private Context mContext;

	public TransportOrderViewBinder(Context context) {
		this.mContext = context;
	}

	@Override
	protected void renderEntity(View v,
			WrapDataEntity<TransportOrderEntity> wrapEntity)
			throws AppException {
		TransportOrderEntity entity = wrapEntity.getData();

		ImageView ivs = (ImageView) v.findViewById(R.id.iv_order_state);
		// Each listed state sets visibility itself since the default hides the badge, so a view
		// rendered before with another state still shows the right result.
		switch (entity.getState()) {
		case 1:// 待支付
			ivs.setImageResource(R.drawable.order_paying);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 2:// 已支付
			ivs.setImageResource(R.drawable.order_paied);
			ivs.setVisibility(View.VISIBLE);
			break;
		case 3:// 已完成
			ivs.setImageResource(R.drawable.order_done);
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

		TextView tvsl = (TextView) v.findViewById(R.id.tv_start_location);
		tvsl.setText(entity.getStartPoint());

		TextView tvel = (TextView) v.findViewById(R.id.tv_end_location);
		tvel.setText(entity.getDestination());

		TextView tvst = (TextView) v.findViewById(R.id.tv_start_time);
		tvst.setText(entity.getDepartureTime());

		TextView tvpc = (TextView) v.findViewById(R.id.tv_purchase_count);
		// Appending an empty string makes a CharSequence, so setText cannot take the count as a
		// string resource id.
		tvpc.setText(entity.getNumber() + "");

		TextView tvpt = (TextView) v.findViewById(R.id.tv_purchase_time);
		tvpt.setText(entity.getOrderTime());

		TextView tvpa = (TextView) v.findViewById(R.id.tv_paying_amount);
		// The fee is shown in every state here, unlike the time-share row, where only finished
		// orders show an amount.
		tvpa.setText(DoubleUtils.round2(entity.getFee()) + "元");

		// The whole row view gets this binder as click listener.
		viewOnClickListener(v, entity, this);
	}

	@Override
	public void onClick(View v) {
		WrapDataEntity<TransportOrderEntity> wrapEntity = (WrapDataEntity<TransportOrderEntity>) v
				.getTag();
		TransportOrderEntity entity = wrapEntity.getData();

		// State 1 is the only one that leads to payment. States 2, 3 and 10 open the same detail
		// screen and differ only in their badge.
		switch (entity.getState()) {
		case 1: {// 待支付
			Intent intent = new Intent(mContext,
					ShuttleBusConfirmPayActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		case 2: {// 已支付
			Intent intent = new Intent(mContext,
					TransportOrderDetailActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		case 3: {// 已完成
			Intent intent = new Intent(mContext,
					TransportOrderDetailActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		case 10: {// 已取消
			Intent intent = new Intent(mContext,
					TransportOrderDetailActivity.class);
			intent.putExtra("orderId", entity.getOrderId());
			mContext.startActivity(intent);
		}
			break;
		default:
			break;
		}
	}
}
