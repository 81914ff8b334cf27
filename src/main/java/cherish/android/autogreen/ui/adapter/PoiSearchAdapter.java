/*
 * Binds address search suggestions to rows that show the place name and, when one is present, its
 * district. The list can be null, which counts as zero rows, and recycled rows are refilled on
 * every call.
 */
package cherish.android.autogreen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PoiSearchEntity;

import java.util.ArrayList;

/**
 * 地址搜索提示列表：地名和所在区域
 */
public class PoiSearchAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<PoiSearchEntity> mList;

    public PoiSearchAdapter(Context context, ArrayList<PoiSearchEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PoiSearchEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled one is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_search, parent, false);
        }
        PoiSearchEntity entity = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvDistrict = (TextView) convertView.findViewById(R.id.tv_district);
        tvName.setText(entity.getAddressName());
        // The district is set even when empty. The visibility line below then hides the view, so a
        // recycled row does not show a stale district.
        tvDistrict.setText(entity.getDistrict());
        // 没有区域时不占位置
        tvDistrict.setVisibility(TextUtils.isEmpty(entity.getDistrict()) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
