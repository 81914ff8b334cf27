/*
 * Lists rental-store addresses and returns the tapped store to the activity that launched this
 * screen. onClick puts the ShortRentStoreEntity into a result Intent under "entity", sets result
 * code 100 and finishes. A caller that started this screen for a result receives the store with
 * that code.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ShortRentStoreEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * 租车点搜索
 */
public class ShortRentStoreViewBinder extends EntityViewBinder implements View.OnClickListener {

    private BaseActivity mContext;

    public ShortRentStoreViewBinder(BaseActivity context) {
        mContext = context;
    }


    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        ShortRentStoreEntity entity = (ShortRentStoreEntity) wrapEntity.getData();

        TextView tv_address = (TextView) v.findViewById(R.id.tv_address);
        tv_address.setText("" + entity.getAddress());

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {
        WrapDataEntity<ShortRentStoreEntity> wrapEntity = (WrapDataEntity<ShortRentStoreEntity>) v.getTag();
        ShortRentStoreEntity entity = wrapEntity.getData();

        Intent intent = new Intent();
        intent.putExtra("entity", entity);
        // 100 is the only result code set here and differs from RESULT_OK, so the caller has to
        // check for 100 to accept the chosen store.
        mContext.setResult(100, intent);
        mContext.finish();
    }
}
