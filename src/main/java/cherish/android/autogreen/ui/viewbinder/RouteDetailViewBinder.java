/*
 * Renders one step of a walking route: the step's instruction text plus a direction icon, which
 * getWalkActionId picks from the step's action name.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.NavStepEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * NavStepEntity 线路详情列表
 */

public class RouteDetailViewBinder extends EntityViewBinder {

    private Context context;

    public RouteDetailViewBinder(Context context) {
        this.context = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        NavStepEntity entity = (NavStepEntity) wrapEntity.getData();

        TextView lineName = (TextView) v.findViewById(R.id.tv_line_name);
        ImageView dirIcon = (ImageView) v.findViewById(R.id.iv_dir_icon);
        ImageView dirUp = (ImageView) v.findViewById(R.id.iv_dir_icon_up);
        ImageView dirDown = (ImageView) v.findViewById(R.id.iv_dir_icon_down);
        ImageView splitLine = (ImageView) v.findViewById(R.id.bus_seg_split_line);


        // The split line and both connector arrows are made visible on every row, so no step hides
        // them, whatever its position in the list.
        splitLine.setVisibility(View.VISIBLE);
        dirUp.setVisibility(View.VISIBLE);
        dirDown.setVisibility(View.VISIBLE);

        String actionName = entity.getAction();
        dirIcon.setImageResource(getWalkActionId(actionName));

        lineName.setText(entity.getInstruction());
    }

    /**
     * Maps an action name to a drawable by its exact text: "左转" gives R.drawable.true_left, "右转"
     * gives R.drawable.true_right, and any other action, including an empty one, falls back to
     * R.drawable.go. Ignoring case changes nothing for these characters.
     */
    public int getWalkActionId(String actionName) {
        if (actionName.equalsIgnoreCase("左转")) {
            return R.drawable.true_left;
        } else if (actionName.equalsIgnoreCase("右转")) {
            return R.drawable.true_right;
        } else {
            return R.drawable.go;
        }
    }
}
