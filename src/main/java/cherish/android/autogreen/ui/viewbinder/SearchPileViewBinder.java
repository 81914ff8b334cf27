/*
 * Renders one charging-station search result and sends the chosen result back over the default
 * EventBus. renderEntity shows the distance and, when a keyword is stored under "search_key_pile",
 * highlights it in both the name and the address. onClick stamps type 3 on the entity, posts it
 * and finishes the search activity. SearchCarPosViewBinder reads the same key and differs only in
 * posting type 4.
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
 * 搜索充电站点
 */
public class SearchPileViewBinder extends EntityViewBinder implements View.OnClickListener {

    private BaseActivity mContext;
    private String mKeyword;

    public SearchPileViewBinder(BaseActivity context) {
        this.mContext = context;
    }


    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        SearchDotEntity entity = (SearchDotEntity) wrapEntity.getData();

        TextView tvAddress = (TextView) v.findViewById(R.id.tv_address);
        TextView tvAddressDetail = (TextView) v.findViewById(R.id.tv_address_detail);
        TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);


        tvDistance.setText(entity.getDistance() + "km");

        // The keyword is read afresh on every bind. An empty or absent keyword shows the name and
        // address unstyled, and the "" prefix renders a null address as the text "null".
        mKeyword = SpfUtils.getString(mContext, "search_key_pile");
        if (mKeyword != null && mKeyword.length() > 0) {
            tvAddress.setText(KeywordUtil.putstr(mKeyword, entity.getName(), mContext));
            tvAddressDetail.setText(KeywordUtil.putstr(mKeyword, entity.getAddress(), mContext));
        } else {
            tvAddress.setText(entity.getName());
            tvAddressDetail.setText("" + entity.getAddress());
        }

        viewOnClickListener(v, entity, this);
    }

    @Override
    public void onClick(View v) {
        WrapDataEntity<SearchDotEntity> wrapDataEntity = (WrapDataEntity<SearchDotEntity>) v.getTag();
        SearchDotEntity entity = wrapDataEntity.getData();
        // Type 3 tells subscribers that the selection came from the charging-station search. The
        // post happens before finish, so the event goes out before this screen closes.
        entity.setType(3);
        EventBus.getDefault().post(entity);

        mContext.finish();
    }


    /**
     * Example: keyword "站" in "站A站" is first found at 0, giving span 0–1 and matchEnd 1. The
     * search in "A站" finds 1, which becomes 2 and gives span 2–3. The remaining "" ends the loop.
     * A null strtext throws NullPointerException at the first indexOf.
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
