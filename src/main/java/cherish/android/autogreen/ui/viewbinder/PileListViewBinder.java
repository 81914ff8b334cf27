/*
 * Renders one charging-station row and opens that station's detail screen when the row is tapped.
 * renderEntity fills in the station name, distance, free slow and quick counts and electricity fee
 * from a PileDetailEntity, then registers this binder as the row's click listener. onClick reads
 * the entity back from the clicked view's tag and starts PileDetailActivity with both the user's
 * start point and the station's own coordinates. The start coordinates and the comment count are
 * fixed when the binder is built, and every row it renders shares them.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PileDetailEntity;
import cherish.android.autogreen.ui.PileDetailActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * 充电站点
 */
public class PileListViewBinder extends EntityViewBinder implements View.OnClickListener {

    private Context mContext;
    private double mLatitude;
    private double mLongitude;
    private Integer mCommentNumber = 0;

    /**
     * The Double arguments are unboxed into primitive fields, so passing null for either
     * coordinate throws NullPointerException here.
     */
    public PileListViewBinder(BaseActivity context, Double mLatitude, Double mLongitude, int mCommentNumber) {
        this.mContext = context;
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.mCommentNumber = mCommentNumber;
    }


    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        PileDetailEntity entity = (PileDetailEntity) wrapEntity.getData();

        TextView tvCarName = (TextView) v.findViewById(R.id.tv_carname);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);
        TextView tvRapid = (TextView) v.findViewById(R.id.tv_rapid);
        TextView tvSlow = (TextView) v.findViewById(R.id.tv_slow);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);

        tvCarName.setText(entity.getDotName());
        tvDistance.setText(DoubleUtils.round1(entity.getDistance()) + "km");
        tvSlow.setText("" + entity.getFreeSlowNumber());
        tvRapid.setText("" + entity.getFreeQuickNumber());
        tvPrice.setText(DoubleUtils.round2(entity.getElectricFee()) + "元/度");

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {

        // The tag must hold a WrapDataEntity wrapping a PileDetailEntity; any other data makes the
        // cast or the getData assignment throw ClassCastException.
        WrapDataEntity<PileDetailEntity> wrapEntity = (WrapDataEntity<PileDetailEntity>) v.getTag();
        PileDetailEntity entity = wrapEntity.getData();

        Intent intent = new Intent(mContext, PileDetailActivity.class);
        // The receiving screen reads extras by key, so each key string here must match there
        // exactly, including "longitude1_startpoint". "type" is always 1 and "type_1_2" is always
        // 2 for every station.
        intent.putExtra("type", 1);
        intent.putExtra("id", entity.getPileDotId());
        intent.putExtra("latitude_startpoint", mLatitude);//起始点的纬度
        intent.putExtra("longitude1_startpoint", mLongitude);//起始点的经度
        intent.putExtra("mLatitude", entity.getLatitude());//目的点的纬度
        intent.putExtra("mLongitude", entity.getLongitude());//目的点的经度
        intent.putExtra("mCommentNumber", mCommentNumber);
        intent.putExtra("type_1_2", 2);

        mContext.startActivity(intent);
    }
}
