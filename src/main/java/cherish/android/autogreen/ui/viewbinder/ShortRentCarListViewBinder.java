/*
 * Renders one short-rent car model with its picture, price, fuel type and seat count, range and
 * promotion, and starts ShortRentOrderActivity when a row is tapped. Every row shares the single
 * ShortRentUIEntity passed in at construction. onClick copies the tapped model's name, price, id
 * and promotion into it and sends it as the "entity" extra, so the order screen receives the
 * booking context together with the car chosen last.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ShortRentCarTypeEntity;
import cherish.android.autogreen.entity.ShortRentUIEntity;
import cherish.android.autogreen.ui.ShortRentOrderActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 短租车型列表
 */
public class ShortRentCarListViewBinder extends EntityViewBinder implements View.OnClickListener {

    private Context mContext;



    /**
     * This object is shared across all rows and changed on each click; the caller's reference to
     * it sees the same changes.
     */
    private ShortRentUIEntity mEntity;

    public ShortRentCarListViewBinder(BaseActivity context, ShortRentUIEntity entity) {
        this.mContext = context;

        mEntity = entity;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        ShortRentCarTypeEntity entity = (ShortRentCarTypeEntity) wrapEntity.getData();

        View ll_top = v.findViewById(R.id.ll_top);
        SimpleDraweeView ivCarUrl = (SimpleDraweeView) v.findViewById(R.id.iv_car_url);
        // Any exception from parsing or loading the image URL is swallowed, so the row's text
        // fields still render.
        try {
            ivCarUrl.setImageURI(Uri.parse(entity.getImgUrl()));
        } catch (Exception e) {

        }
        TextView tvCarName = (TextView) v.findViewById(R.id.tv_carname);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
        TextView tvElectricity = (TextView) v.findViewById(R.id.tv_electricity);
        TextView tvMileage = (TextView) v.findViewById(R.id.tv_mileage);
        TextView tvSalesPromotion = (TextView) v.findViewById(R.id.tv_salespromotion);


        tvCarName.setText(entity.getModel());
        tvPrice.setText(DoubleUtils.round2(entity.getPrice()) + "元");
        // Fuel type and seat count share one line: a fuel description followed by "/" and, for
        // example, 5 seats gives "…/5座".
        tvElectricity.setText(entity.getFuelTypeDescp() + "/" + entity.getSeatNumber() + "座");
        tvMileage.setText("最大续航里程" + entity.getMaxMileage() + "公里");
        tvSalesPromotion.setText("促销:" + entity.getPromotion());

        viewOnClickListener(v, entity, this);
    }


    @Override
    public void onClick(View v) {
        WrapDataEntity<ShortRentCarTypeEntity> wrapEntity = (WrapDataEntity<ShortRentCarTypeEntity>) v.getTag();
        ShortRentCarTypeEntity entity = wrapEntity.getData();

        Intent intent = new Intent(mContext, ShortRentOrderActivity.class);
        // The fields overwritten here stay in mEntity after the order screen opens, so a later tap
        // replaces them instead of starting from a clean object.
        mEntity.setCarType(entity.getModel());
        mEntity.setPrice(entity.getPrice());
        mEntity.setCarId(entity.getId());
        mEntity.setPromotion(entity.getPromotion());
        intent.putExtra("entity", mEntity);
        mContext.startActivity(intent);
    }
}
