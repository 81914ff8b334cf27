/*
 * Renders one car-location search result and returns the chosen result to subscribers on the
 * default EventBus. renderEntity shows the distance, name and address and highlights the saved
 * search keyword in both the name and the address. onClick stamps the entity with type 4, posts it
 * and closes the search activity. It reads the same "search_key_pile" preference as
 * SearchPileViewBinder and differs from it only in the type value it posts.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
 * 首页搜索网点
 */
public class SearchCarPosViewBinder extends EntityViewBinder implements View.OnClickListener {

    private BaseActivity mContext;
    private String mKeyword;

    public SearchCarPosViewBinder(BaseActivity context) {
        this.mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        SearchDotEntity entity = (SearchDotEntity) wrapEntity.getData();

        TextView tvAddress = (TextView) v.findViewById(R.id.tv_address);
        TextView tvAddressDetail = (TextView) v.findViewById(R.id.tv_address_detail);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);

        tvDistance.setText(entity.getDistance() + "km");

        // The keyword is read again from preferences on every row render, so a newly saved keyword
        // takes effect on the next bind. A null or empty keyword means no highlighting.
        mKeyword = SpfUtils.getString(mContext, "search_key_pile");
        if (mKeyword != null && mKeyword.length() > 0) {
            tvAddress.setText(KeywordUtil.putstr(mKeyword, entity.getName(), mContext));
            tvAddressDetail.setText(KeywordUtil.putstr(mKeyword, entity.getAddress(), mContext));
        } else {
            tvAddress.setText(entity.getName());
            // The "" prefix turns a null address into the text "null" instead of passing null to
            // setText.
            tvAddressDetail.setText("" + entity.getAddress());
        }

        viewOnClickListener(v, entity, this);
    }


    @Override
    public void onClick(View v) {
        WrapDataEntity<SearchDotEntity> wrapDataEntity = (WrapDataEntity<SearchDotEntity>) v.getTag();
        SearchDotEntity entity = wrapDataEntity.getData();
        // Type 4 tells SearchDotEntity subscribers that the event comes from this car-location
        // search; the other search binders post 1 and 3.
        entity.setType(4);
        EventBus.getDefault().post(entity);

        mContext.finish();
    }


    /**
     * Colors each non-overlapping occurrence of keyword in strtext dark green by searching only
     * the text after each match. For keyword "ab" in "xabyab": the first match is at 1, giving
     * span 1–3; the search resumes in "yab" and finds 1, which offset by 3 gives 4 and span 4–6;
     * the remaining "" has no match, so the loop ends.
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
