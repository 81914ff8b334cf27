/*
 * Binds CarFancyCoverFlowItem entries to cover-flow cells. Each cell shows the car image, loaded
 * by SimpleDraweeView from the item's URL, plus the name and a red-packet badge. Cells are
 * recycled, so every field is set on each call: the image is cleared when there is no URL and the
 * name is hidden when empty.
 */
package cherish.android.autogreen.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 车辆封面列表（FancyCoverFlow）的适配器：车辆图片、名称、红包标记
 */
public class CarFancyCoverFlowAdapter extends BaseAdapter {

    /** 红包车的标记值，同 CarEntity.getRed_packet */
    private static final int RED_PACKET = 2;

    private Context mContext;
    private List<CarFancyCoverFlowItem> mList;

    public CarFancyCoverFlowAdapter(Context context, List<CarFancyCoverFlowItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CarFancyCoverFlowItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fancy_cover_flow, parent, false);
        }
        CarFancyCoverFlowItem item = getItem(position);
        SimpleDraweeView ivCar = (SimpleDraweeView) convertView.findViewById(R.id.iv_fancy_flow_car);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_fancy_flow_name);
        View ivRedPacket = convertView.findViewById(R.id.iv_fancy_flow_red_packet);

        // 没有图片地址时清空（复用的视图不能留着上一辆车的图）
        if (TextUtils.isEmpty(item.getImageUrl())) {
            // The cast selects the Uri overload of setImageURI for a null argument.
            ivCar.setImageURI((Uri) null);
        } else {
            ivCar.setImageURI(Uri.parse(item.getImageUrl()));
        }
        tvName.setText(item.getName());
        // A null or empty name hides the label so it takes no space.
        tvName.setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
        // Only a value of exactly 2 shows the badge; 0, 1 or any other value hides it.
        ivRedPacket.setVisibility(item.getRedPacket() == RED_PACKET ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
