/*
 * Suggests addresses as the user types and hands the chosen one back to the caller. Each non-blank
 * text change starts an asynchronous AMap input-tips query limited to the city "上海" (Shanghai).
 * onGetInputtips turns a successful reply into PoiSearchEntity rows, shows them in place of the
 * cover image and keeps them in mArray. Tapping a row posts that entity on the default EventBus
 * and closes the screen; finish and the back button both play the same slide transition.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PoiSearchEntity;
import cherish.android.autogreen.ui.adapter.PoiSearchAdapter;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tordavia.android2.base.ui.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCarActivity extends ProgressActivity implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, TextWatcher, AdapterView.OnItemClickListener {
    private AutoCompleteTextView mAutoCompleteTextView;
    /**
     * Null until the first successful reply; row positions in the list map straight to indexes
     * here.
     */
    private ArrayList<PoiSearchEntity> mArray;
    private ListView mList;
    /**
     * Shown until the first reply, then hidden behind the result list.
     */
    private ImageView mIvCover;

    @Override
    protected int getMenuTitleResId() {
        return R.string.search_car_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_search_car);

    }

    @Override
    protected void initContentView(View contentView) {
        mAutoCompleteTextView = (AutoCompleteTextView) contentView.findViewById(R.id.auto_search);
        mAutoCompleteTextView.addTextChangedListener(this);
        mList = (ListView) contentView.findViewById(R.id.lv_address);
        mIvCover = (ImageView) contentView.findViewById(R.id.iv_cover);

        mList.setOnItemClickListener(this);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // The list is rebuilt on every successful callback. If the status is not 1000, mArray and
        // the shown list are both left as they were, so a tapped row is still in mArray.
        if (rCode == 1000) {
            mArray = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                PoiSearchEntity entity = new PoiSearchEntity();
                entity.setAddressName(list.get(j).getName());
                entity.setDistrict(list.get(j).getDistrict());
                entity.setPoint(list.get(j).getPoint());
                mArray.add(entity);
            }
            // mArray was just assigned, so this always holds; an empty reply still hides the cover
            // and shows an empty list.
            if (mArray != null) {
                mList.setVisibility(View.VISIBLE);
                mIvCover.setVisibility(View.GONE);
                // A fresh adapter per reply replaces the old rows outright.
                PoiSearchAdapter adapter = new PoiSearchAdapter(mContext, mArray);
                mList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text is trimmed, so blank input sends no query and the last list stays on screen.
        String newText = s.toString().trim();
        if (!newText.isEmpty()) {
            // The city is fixed, so suggestions are searched within Shanghai only.
            InputtipsQuery inputquery = new InputtipsQuery(newText, "上海");
            // A new query starts for every keystroke and each reply replaces the list, so
            // whichever reply arrives last is shown.
            Inputtips inputTips = new Inputtips(mContext, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes mArray directly; the entity goes to any
        // EventBus subscriber before the screen closes.
        EventBus.getDefault().post(mArray.get(position));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses these slide animations.
        overridePendingTransition(R.anim.slide_in_from_right_half,R.anim.slide_out_to_left_common);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so it plays the same transition instead of the default one.
        finish();
    }
}
