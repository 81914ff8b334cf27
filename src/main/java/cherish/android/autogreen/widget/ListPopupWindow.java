/*
 * Shows a list of strings in a popup that closes on an outside touch and reports the index of the
 * tapped row. The constructor builds a transparent RelativeLayout as the popup's content and puts
 * a vertically laid-out RecyclerView inside it. It then attaches an anonymous adapter that reads
 * the shared list field. Each row is a white RelativeLayout holding a horizontally centered
 * TextView and an 85dp wide, one-pixel gray line along its bottom. Tapping a row passes its
 * adapter position to the listener and then dismisses the popup.
 */
package cherish.android.autogreen.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListPopupWindow extends PopupWindow {
    private List<String> list = new ArrayList<>();
    private RecyclerView rvList;
    private RelativeLayout rootView;
    private RecyclerView.Adapter adapter;

    public ListPopupWindow(final Context context, List<String> items, final ListPopupListener listPopupListener) {
        super(context);
        setOutsideTouchable(true);
        // The caller's list is held by reference, not copied, and the adapter reads it for every
        // count and bind.
        this.list = items;
        rootView = new RelativeLayout(context);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);


        rvList = new RecyclerView(context);
        rootView.addView(rvList);
        rvList.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rvList.setLayoutManager(new LinearLayoutManager(context));

        // The padding is converted from dp to px once here, and the adapter captures it, so every
        // row gets the same values.
        final int paddingLeft = (int) DensityUtils.dp2px(context, 15);
        final int paddingTop = (int) DensityUtils.dp2px(context, 5);
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RelativeLayout content = new RelativeLayout(context);
                content.setBackgroundColor(Color.WHITE);
                TextView tv = new TextView(context);
                tv.setTextColor(context.getResources().getColor(R.color.deep_green));
                tv.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                // The TextView must be the first child added, because VH finds it with
                // getChildAt(0).
                content.addView(tv);
                RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tv.setLayoutParams(tvParams);

                View line = new View(context);
                line.setBackgroundColor(Color.GRAY);
                content.addView(line);
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                        (int) DensityUtils.dp2px(context, 85),
                        1);
                lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                line.setLayoutParams(lineParams);


                return new VH(content);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((VH) holder).tv.setText(list.get(position));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
                TextView tv;

                public VH(View itemView) {
                    super(itemView);
                    itemView.setOnClickListener(this);
                    tv = (TextView) ((ViewGroup) itemView).getChildAt(0);
                }

                @Override
                public void onClick(View v) {
                    // With a null listener a tap does nothing, and the popup stays open.
                    if (listPopupListener != null) {
                        // getAdapterPosition gives the row's current position in the list, so the
                        // index passed on matches the list at the time of the tap.
                        listPopupListener.choose(getAdapterPosition());
                        dismiss();
                    }
                }
            }
        };
        rvList.setAdapter(adapter);
    }

    public interface ListPopupListener {
        void choose(int index);
    }
}
