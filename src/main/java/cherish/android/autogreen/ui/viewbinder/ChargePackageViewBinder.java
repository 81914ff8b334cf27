/*
 * Shows one charge package as a text chip whose background and text colour reflect its isChosed
 * flag. It registers no click handling, so a change of selection appears only when the row is
 * rendered again.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.BasePackageEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

public class ChargePackageViewBinder extends EntityViewBinder {
    private Context context;

    public ChargePackageViewBinder(Context context) {
        this.context = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        BasePackageEntity entity = (BasePackageEntity) wrapEntity.getData();
        TextView tvPackage = (TextView) v.findViewById(R.id.tv_charge_package);
        tvPackage.setText(entity.getDesc());
        // Logs the chosen flag at error level on every render.
        Log.e("ischose",""+entity.isChosed());
        // Both branches set the background and the colour, so a reused view never keeps the
        // previous package's look.
        if (entity.isChosed()) {
            tvPackage.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            tvPackage.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvPackage.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            tvPackage.setTextColor(context.getResources().getColor(R.color.text_normal));
        }
    }
}
