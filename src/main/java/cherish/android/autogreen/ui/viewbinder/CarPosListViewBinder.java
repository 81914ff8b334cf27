/*
 * Fills nearby parking-space rows and opens ParkingDetailActivity for the tapped space.
 * renderEntity writes the dot name, distance, fee and location, and makes the whole row clickable
 * through this binder. onClick sends the space id together with the coordinates given to the
 * constructor, so every row forwards the same position.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.CarPosListEntity;
import cherish.android.autogreen.ui.ParkingDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * 附近车位
 */
public class CarPosListViewBinder extends EntityViewBinder implements View.OnClickListener {
    private Context mContext;
    /**
     * The coordinates are fixed at construction; a changed position needs a new binder.
     */
    private double latitude;
    private double longitude;

    public CarPosListViewBinder(BaseActivity context, double latitude, double longitude) {
        mContext = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        CarPosListEntity carPosListEntity = (CarPosListEntity) wrapEntity.getData();
        TextView tvCarName = (TextView) v.findViewById(R.id.tv_carname);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
        TextView tvDotName = (TextView) v.findViewById(R.id.tv_dotname);

        // The view ids do not match their content: tv_carname receives the dot name and tv_dotname
        // receives the location.
        tvCarName.setText("" + carPosListEntity.getDotName());
        tvDistance.setText(DoubleUtils.round1(carPosListEntity.getDistance()) + "km");
        tvPrice.setText("" + carPosListEntity.getFee());
        tvDotName.setText(carPosListEntity.getLocation());
        // The listener goes on the row root, so a tap anywhere on the row opens the detail.
        viewOnClickListener(v, carPosListEntity, this);
    }

    @Override
    public void onClick(View v) {
        // The tag on the row root is read as the wrapper, so getData is needed to reach the
        // entity.
        WrapDataEntity<CarPosListEntity> wrapEntity = (WrapDataEntity<CarPosListEntity>) v.getTag();
        CarPosListEntity carPosListEntity = wrapEntity.getData();
        Intent intent = new Intent(mContext, ParkingDetailActivity.class);
        // These extra keys ("id", "latitude", "longitude") must match what ParkingDetailActivity
        // reads.
        intent.putExtra("id", carPosListEntity.getSpaceId());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        mContext.startActivity(intent);
    }
}
