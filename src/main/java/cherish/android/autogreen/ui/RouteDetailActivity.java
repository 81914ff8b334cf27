/*
 * Shows a walking route step by step in a list. getIntentData reads the path, a summary text and
 * the route result from the intent and copies each WalkStep of the path, in order, into a
 * NavStepEntity. initContentView then shows the summary, adds a plain header row and a footer row
 * dressed as the end point, and binds the entities to rows through RouteDetailViewBinder.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.NavStepEntity;
import cherish.android.autogreen.ui.viewbinder.RouteDetailViewBinder;

import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.tordavia.android2.base.adapter.WrapEntityListAdapter;
import com.tordavia.android2.base.ui.ProgressActivity;

import java.util.LinkedList;
import java.util.List;

public class RouteDetailActivity extends ProgressActivity{

    private WalkPath walkPath;
    private String descr;
    private WalkRouteResult walkResult;
    /**
     * Step rows in route order; stays null when the activity has no intent.
     */
    private List<NavStepEntity> list;

    @Override
    protected int getMenuTitleResId() {
        return R.string.walk_nav_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_route_detail);

    }

    @Override
    protected void initContentView(View contentView) {
        // Must run first: descr and list used below are filled here.
        getIntentData();
        ListView listView = (ListView) contentView.findViewById(R.id.lv_nav_steps);
        TextView tvTimeDistance = (TextView) contentView.findViewById(R.id.tv_time);
        // The header uses the step row layout unchanged, so it shows only the layout's own
        // defaults.
        View head = LayoutInflater.from(mContext).inflate(R.layout.item_nav_step,null);
        // The footer reuses the step row layout and is restyled below as the route's end point.
        View foot = LayoutInflater.from(mContext).inflate(R.layout.item_nav_step,null);
        ImageView dividerUp = (ImageView) foot.findViewById(R.id.iv_dir_icon_up);
        ImageView dividerDown = (ImageView) foot.findViewById(R.id.iv_dir_icon_down);
        ImageView dir = (ImageView) foot.findViewById(R.id.iv_dir_icon);
        ImageView splitLine = (ImageView) foot.findViewById(R.id.bus_seg_split_line);
        TextView tvEnd = (TextView) foot.findViewById(R.id.tv_line_name);

        tvTimeDistance.setText(descr);
        // The end row joins the line above it but has no line below, an end icon and the label
        // "终点" (end point).
        dividerUp.setVisibility(View.VISIBLE);
        dividerDown.setVisibility(View.GONE);
        dir.setImageResource(R.drawable.dir_end);
        splitLine.setVisibility(View.VISIBLE);
        tvEnd.setText("终点");

        // Header and footer are added before setAdapter, which older Android versions require for
        // ListView.
        listView.addHeaderView(head);
        listView.addFooterView(foot);
        WrapEntityListAdapter adapter = new WrapEntityListAdapter(mContext,R.layout.item_nav_step);
        adapter.setListData(list);
        adapter.setViewBinder(new RouteDetailViewBinder(mContext));
        // The list's header and footer sit outside the adapter, so the adapter only sees the step
        // entities.
        listView.setAdapter(adapter);
    }

    private void getIntentData(){
        Intent intent = this.getIntent();
        // With no intent, list stays null and the adapter is given null.
        if(intent != null){
            walkPath = (WalkPath) intent.getParcelableExtra("walk_path");
            descr = intent.getStringExtra("descr");
            walkResult = (WalkRouteResult) intent.getParcelableExtra("walk_result");
            list = new LinkedList<NavStepEntity>();

            // walkPath must be present in the intent, as its steps are read without a null check;
            // each step becomes one row.
            for(int i = 0; i < walkPath.getSteps().size(); i++){
                NavStepEntity entity = new NavStepEntity();
                WalkStep step = walkPath.getSteps().get(i);
                entity.setAction(step.getAction());
                entity.setAssistantAction(step.getAssistantAction());
                entity.setDistance(step.getDistance());
                entity.setDuration(step.getDuration());
                entity.setInstruction(step.getInstruction());
                entity.setPolyline(step.getPolyline());
                entity.setRoad(step.getRoad());

                list.add(entity);
            }
        }
    }
}
