/*
 * List of short-rent stores filtered by an address keyword and an area picked from a side list,
 * always sorted with sortBy 1. initContentView finds the views and starts the list, and onCreate
 * then fills the area list and wires its taps. Each area tap or Search click updates the fields
 * read by getPars and calls newData(). onSuccess shows the "no data" text when the returned list
 * is null or empty.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.AreaConfig;
import cherish.android.autogreen.ui.adapter.CityListAdapter;
import cherish.android.autogreen.ui.viewbinder.ShortRentStoreViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

import java.util.List;

public class ShortRenStoreActivity extends BaseListActivity {

    private EditText etAddress;

    private TextView tvSearch;

    private TextView tvNodata;
    private ListView listView;

    private List<AreaConfig> mAreas;

    /**
     * Stays null until the first Search click or area tap, so earlier requests send a null
     * address.
     */
    private String mAddress;
    /**
     * Starts as the first configured area's id and changes with each area tap.
     */
    private int mAreaId;

    /**
     * Sort order sent with every request, never changed here.
     */
    private int mSortBy = 1;
    private View mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shortrent_store);
        // Needs at least one configured area, because the first one's id is the default filter.
        mAreas = AppContext.getInstance().getConfig().getAreas();
        mAreaId = AppContext.getInstance().getConfig().getAreas().get(0).getId();

        final CityListAdapter adapter = new CityListAdapter(this, mAreas);
        // listView is only assigned in initContentView, so this line relies on that having run
        // during setContentView above; otherwise it is null here.
        listView.setAdapter(adapter);
        listView.setSelection(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaConfig entity = (AreaConfig) parent.getItemAtPosition(position);
                adapter.changeSelected(position);
                // An area tap also picks up the text currently in the address field, so area and
                // keyword filter together.
                mAreaId = entity.getId();
                mAddress = etAddress.getText().toString();

                newData();

            }
        });
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initContentView(View contentView) {

        // The contentView passed in is used for every view lookup here, rather than the activity's
        // own findViewById.
        init(contentView, R.id.api_shortrent_store_list);
        mContentView = contentView;

        listView = (ListView) contentView.findViewById(R.id.listview_left);
        etAddress = (EditText) contentView.findViewById(R.id.et_address);
        tvSearch = (TextView) contentView.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        tvNodata = (TextView) contentView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected Bundle getPars() {
        Bundle pars = new Bundle();
        pars.putInt("sortBy", mSortBy);

        pars.putString("address", mAddress);
        pars.putInt("area", mAreaId);

        return pars;
    }

    @Override
    protected AutoloadListAdapter getAdapter() {
        AutoloadListAdapter adapter = new AutoloadListAdapter(ShortRenStoreActivity.this, R.layout.item_shortrent_store,
                this);
        adapter.setViewBinder(new ShortRentStoreViewBinder(ShortRenStoreActivity.this));
        return adapter;
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        super.onFailure(funcKey, bundle, appe);
        closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        super.onSuccess(funcKey, bundle, data);
        closeLoadingProgress();

        // A null result and an empty list both show the "no data" text; any non-empty list hides
        // it.
        List list = (List) data;
        if (list != null && list.size() > 0) {
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == tvSearch.getId()) {
            // Unlike the charging-pile search, an empty keyword is not rejected here; it reloads
            // with an empty address.
            mAddress = etAddress.getText().toString();
            newData();
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.shortrent_choose_store;
    }

}
