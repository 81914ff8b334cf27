/*
 * Renders one place-search result and hands the selected result back through the default EventBus.
 * renderEntity logs and shows the address, shows the distance with "km" appended, and highlights
 * the keyword saved under "search_key" in the name only. onClick stamps the entity with type 1,
 * posts it and finishes the hosting activity. Unlike the pile and car-position binders, it reads a
 * different preference key and leaves the address unhighlighted.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.SearchDotEntity;
import cherish.android.autogreen.widget.viewutil.KeywordUtil;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.SpfUtils;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 地点搜索网点
 */
public class SearchDotViewBinder extends EntityViewBinder implements View.OnClickListener {

    private BaseActivity mContext;
    private String mKeyword;

    public SearchDotViewBinder(BaseActivity context) {
        this.mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        SearchDotEntity entity = (SearchDotEntity) wrapEntity.getData();

        TextView tvAddress = (TextView) v.findViewById(R.id.tv_address);
        TextView tvAddressDetail = (TextView) v.findViewById(R.id.tv_address_detail);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);

        // getAddress is logged before display; like the display, a null address is logged as text,
        // since Log.e throws NullPointerException on a null message.
        Log.e("searchDot","" + entity.getAddress());
        tvAddressDetail.setText("" + entity.getAddress());
        // getDistance is concatenated as it is, with no rounding, unlike the fee and distance
        // formatting in the pile list.
        tvDistance.setText(entity.getDistance() + "km");

        // A missing or empty stored keyword selects the plain-name branch.
        mKeyword = SpfUtils.getString(mContext, "search_key");
        if (mKeyword != null && mKeyword.length() > 0) {
            tvAddress.setText(KeywordUtil.putstr(mKeyword, entity.getName(), mContext));
        } else {
            tvAddress.setText(entity.getName());
        }

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {
        WrapDataEntity<SearchDotEntity> wrapDataEntity = (WrapDataEntity<SearchDotEntity>) v.getTag();
        SearchDotEntity entity = wrapDataEntity.getData();
        // Type 1 marks this place search for SearchDotEntity subscribers; the other search binders
        // post 3 and 4.
        entity.setType(1);
        EventBus.getDefault().post(entity);

        mContext.finish();
    }


    /**
     * Uses the same keyword-coloring loop as the other search binders: each pass spans one match,
     * then searches only the text after it and shifts the found index by matchEnd. Overlapping
     * matches are skipped: keyword "aa" in "aaa" colors only 0–2, because the search resumes at
     * index 2 in "a".
     */
    public SpannableStringBuilder putstr(String keyword, String strtext, Context context) {
        String docInfo = strtext;
        int keywordIndex = strtext.indexOf(keyword);
        SpannableStringBuilder style = new SpannableStringBuilder(docInfo);
        while (keywordIndex != -1) {
            style.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.dark_green)),
                    keywordIndex, keywordIndex + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置下一次ForegroundColorSpan的起始位置
            int matchEnd = keywordIndex + keyword.length();
            keywordIndex = docInfo.substring(matchEnd, docInfo.length()).indexOf(
                    keyword);
            // 剩下的字符串有目标字符串
            if (keywordIndex != -1) {
                keywordIndex += matchEnd;
            }
        }
        return style;
    }
}
