/*
 * Renders one shuttle bus route row: it joins the route's departure times into one line, fills in
 * start point, destination and fare, and makes the top block of the row clickable. A tap on that
 * block opens the order confirmation screen with the route entity when the user is logged in, or
 * the login screen otherwise.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.ShuttleBusEntity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.ShuttleBusConfirmOrderActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class ShuttleBusViewBinder extends EntityViewBinder implements
		View.OnClickListener {
	/**
	 * Used both to build the intents in onClick and to start their activities.
	 */
	private Context mContext;

	public ShuttleBusViewBinder(Context context) {
		this.mContext = context;
	}

	@Override
	protected void renderEntity(View v, WrapDataEntity wrapEntity)
			throws AppException {
		ShuttleBusEntity entity = (ShuttleBusEntity) wrapEntity.getData();
		View llTop = v.findViewById(R.id.ll_top);
		// Only the ll_top block gets this binder as click listener, not the whole row view.
		viewOnClickListener(llTop, entity, this);

		TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
		TextView tvStartLocation = (TextView) v
				.findViewById(R.id.tv_start_location);
		TextView tvEndLocation = (TextView) v.findViewById(R.id.tv_end_location);
		TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);

		// Times are joined with a full-width comma and no trailing separator, so times 08:00 and
		// 12:00 give "08:00，12:00"; an empty timetable gives empty text.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < entity.getTimetalbe().size(); i++) {
			sb.append(entity.getTimetalbe().get(i).getTime());
			if (i < entity.getTimetalbe().size() - 1) {
				sb.append("，");
			}
		}

		tvTime.setText(sb.toString());
		tvStartLocation.setText(entity.getStartPoint());
		tvEndLocation.setText(entity.getDestination());
		tvPrice.setText(DoubleUtils.round2(entity.getFee()) + "元");
	}

	@Override
	public void onClick(View v) {
		if (SecurityHelper.isLogin()) {
			Intent intent = new Intent(mContext,
					ShuttleBusConfirmOrderActivity.class);
			// The tag is cast straight to the route entity and sent under the "entity" key.
			intent.putExtra("entity", (ShuttleBusEntity) v.getTag());
			mContext.startActivity(intent);
		} else {
			// The login screen is started with no route data from the tapped row.
			Intent intent = new Intent(mContext, GeneralLoginActivity.class);
			mContext.startActivity(intent);
		}
	}

}
