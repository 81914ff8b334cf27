/*
 * Adapter for a list of IdNameEntity names in which one row, chosen by position, is highlighted.
 * changeSelected moves the highlight and refreshes the list. getView paints the selected row with
 * green text on gray and every other row with normal text on white.
 */
package cherish.android.autogreen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.IdNameEntity;

import java.util.List;

/**
 * 品牌等筛选项列表，选中的一行高亮
 */
public class BrandListAdapter extends BaseAdapter {

    private Context mContext;
    private List<IdNameEntity> mList;
    // 默认第一项（调用方也以第一项为默认筛选条件）
    private int mSelected = 0;

    public BrandListAdapter(Context context, List<IdNameEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 高亮第position行
     */
    public void changeSelected(int position) {
        // Choosing the row that is already selected skips the refresh.
        if (position != mSelected) {
            mSelected = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public IdNameEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered. Text color and background are set on every
        // call, so a reused row never keeps another row's highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brand_list, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(getItem(position).getName());
        boolean selected = position == mSelected;
        tvName.setTextColor(mContext.getResources().getColor(selected ? R.color.green : R.color.text_normal));
        convertView.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.bg_gray : R.color.white));
        return convertView;
    }
}
