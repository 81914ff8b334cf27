/*
 * Fills car-type rows and passes the tapped type to a CarTypeChooseListener supplied by the
 * creator. renderEntity shows the image, model, price, type and seat count, maximum range and
 * promotion, and makes the whole row clickable. onClick unwraps the entity from the row tag and
 * hands it to the listener, so this binder starts no screen itself.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.CarTypeEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class CarTypeListViewBinder extends EntityViewBinder implements View.OnClickListener {
    private BaseActivity mContext;
    /**
     * May be null; taps are then ignored.
     */
    private CarTypeChooseListener listener;

    public CarTypeListViewBinder(BaseActivity context, CarTypeChooseListener listener) {
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        CarTypeEntity entity = (CarTypeEntity) wrapEntity.getData();
        SimpleDraweeView ivCarUrl = (SimpleDraweeView) v.findViewById(R.id.iv_car_url);
        // A missing or malformed image URL must not stop the rest of the row from rendering, so
        // any exception here is dropped; the image is cleared, or a reused row would keep another
        // car type's picture.
        try {
            ivCarUrl.setImageURI(Uri.parse(entity.getCarImg()));
        } catch (Exception e) {
            ivCarUrl.setImageURI((Uri) null);
        }
        TextView tvCarName = (TextView) v.findViewById(R.id.tv_carname);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
        TextView tvElectricity = (TextView) v.findViewById(R.id.tv_electricity);
        TextView tvMileage = (TextView) v.findViewById(R.id.tv_mileage);
        TextView tvSalesPromotion = (TextView) v.findViewById(R.id.tv_salespromotion);


        tvCarName.setText(entity.getCarModel());
        // The price is rounded to two decimals and followed by the yuan sign.
        tvPrice.setText(DoubleUtils.round2(entity.getPrice()) + "元");
        // Shows type and seats; for example type "SUV" with 5 seats gives "SUV/5座".
        tvElectricity.setText(entity.getCar_type() + "/" + entity.getMax_number() + "座");
        // For example a maximum mileage of 200 gives "最大续航里程200公里".
        tvMileage.setText("最大续航里程" + entity.getMax_mileage() + "公里");
        tvSalesPromotion.setText("促销:" + entity.getPromotion());

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {
        // The row tag holds the wrapper here, so getData is needed to reach the entity.
        WrapDataEntity<CarTypeEntity> wrapDataEntity = (WrapDataEntity<CarTypeEntity>) v.getTag();
        CarTypeEntity carTypeEntity = wrapDataEntity.getData();
        if (listener != null) {
            listener.choose(carTypeEntity);
        }
    }

    /**
     * Implemented by whoever builds the binder, to receive the car type the user picked.
     */
    public interface CarTypeChooseListener {
        void choose(CarTypeEntity carTypeEntity);
    }
}
