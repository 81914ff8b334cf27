/*
 * Fills one nearby reservable car row and turns a tap on its top area into a rapid reservation.
 * renderEntity shows the car image, model, price, a battery icon chosen from the charge level, the
 * dot name and the distance, and attaches this binder as the click listener of ll_top. When the
 * user is logged in, onClick shows a loading dialog and starts an ApiHelper request with this
 * binder as its DataCallback. Both callbacks close that dialog, and a successful reservation opens
 * RapidReservationActivity with the returned entity. When the user is not logged in, the tap opens
 * the login screen instead.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.CarDetailEntity;
import cherish.android.autogreen.entity.RapidReservationEntity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.RapidReservationActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可预约的附近车辆
 */
public class CarListViewBinder extends EntityViewBinder implements View.OnClickListener, DataCallback {
    /**
     * Serves both as the Context for intents and as the activity whose loading dialog is shown and
     * closed, so it must be the activity hosting the list.
     */
    private BaseActivity mContext;

    public CarListViewBinder(BaseActivity context) {
        mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        CarDetailEntity carDetailEntity = (CarDetailEntity) wrapEntity.getData();
        View llTop = v.findViewById(R.id.ll_top);
        // Only ll_top receives the listener, so a tap elsewhere in the row does not start a
        // reservation.
        viewOnClickListener(llTop, carDetailEntity, this);

        SimpleDraweeView ivCarUrl = (SimpleDraweeView) v.findViewById(R.id.iv_car_url);
        ivCarUrl.setImageURI(Uri.parse(carDetailEntity.getImgUrl()));
        TextView tvCarName = (TextView) v.findViewById(R.id.tv_carname);
        TextView tvMiniute = (TextView) v.findViewById(R.id.tv_miniute);
        ImageView ivBattery = (ImageView) v.findViewById(R.id.iv_battery);
        TextView tvElectricity = (TextView) v.findViewById(R.id.tv_electricity);
        TextView tvDotName = (TextView) v.findViewById(R.id.tv_dotname);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);
        tvCarName.setText("" + carDetailEntity.getModel());
        tvMiniute.setText("" + DoubleUtils.round2(carDetailEntity.getPrice()));
        // A level of 0 gets its own icon and hides the percentage with INVISIBLE, which keeps its
        // space so the row does not shift. Exactly 100 gets the full icon, and every other value
        // gets the partial icon; for example 57 gives the partial icon and "57%".
        if (carDetailEntity.getElectricityPer() == 0) {
            ivBattery.setBackgroundResource(R.drawable.carlist_battery_beijingcar_new);
            tvElectricity.setVisibility(View.INVISIBLE);
        } else if (carDetailEntity.getElectricityPer() == 100) {
            ivBattery.setBackgroundResource(R.drawable.carlist_battery_full);
            tvElectricity.setVisibility(View.VISIBLE);
        } else {
            ivBattery.setBackgroundResource(R.drawable.carlist_battery_nofull);
            tvElectricity.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, so a reused row never carries another car's
        // percentage.
        tvElectricity.setText(carDetailEntity.getElectricityPer() + "%");
        tvDotName.setText(carDetailEntity.getDotName());
        tvDistance.setText(DoubleUtils.round1(carDetailEntity.getDistance()) + "km");
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // A failed request only closes the dialog; this binder shows no message.
        mContext.closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mContext.closeLoadingProgress();
        // Only the reservation key is handled, so any other key just closes the dialog.
        if (funcKey == R.id.api_location_carlist_item_reservation) {
            Intent intent = new Intent(mContext, RapidReservationActivity.class);
            // The cast relies on the loader delivering a RapidReservationEntity for this key.
            intent.putExtra("entity", (RapidReservationEntity)data);
            mContext.startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        // The tag is on the row's child ll_top, which the adapter does not retag: the bare entity.
        CarDetailEntity carDetailEntity = (CarDetailEntity) v.getTag();
        if (SecurityHelper.isLogin()) {
            Bundle pars = new Bundle();
            pars.putInt("id", carDetailEntity.getId());
            pars.putInt("dot_id", -1);
            pars.putFloat("money", 0);
            // The dialog is opened before the request, and both onSuccess and onFailure close it.
            mContext.showLoadingDialog();
            ApiHelper.load(mContext, R.id.api_location_carlist_item_reservation, pars, this);
        } else {
            // No request is made here; after logging in, the user has to tap again.
            Intent intent = new Intent(mContext, GeneralLoginActivity.class);
            mContext.startActivity(intent);
        }
    }
}
