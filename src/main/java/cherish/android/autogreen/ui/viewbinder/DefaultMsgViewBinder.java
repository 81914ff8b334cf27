/*
 * Fills message-center rows from a MessageBean: title, content, a timestamp, an optional type
 * image and an unread dot. The timestamp drops the year when the message falls in the current
 * year, with the year compared in GMT+8. A tap and a long press both go through clickRead, which
 * marks the message read in the database, in the bean and on screen. A long press then asks the
 * fragment to show its delete alert. Because clickRead casts mContext to MsgCenterActivity, the
 * binder works only with that activity as its context.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.ui.MsgCenterActivity;
import cherish.android.autogreen.ui.fragment.BaseMsgFragment;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DefaultMsgViewBinder extends EntityViewBinder<MessageBean> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Two patterns are kept: the full one for older messages and the short one for the current
     * year.
     */
    protected SimpleDateFormat sdf_yyyyMMddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    protected SimpleDateFormat sdf_MMddHHmm = new SimpleDateFormat("MM-dd HH:mm");
    protected Context mContext;
    protected BaseMsgFragment mFrag;

    public DefaultMsgViewBinder(Context context, BaseMsgFragment frag) {
        mContext = context;
        mFrag = frag;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity<MessageBean> wrapEntity) throws AppException {
        // With a null context the row is left unbound, including its listeners.
        if (mContext != null) {
            MessageBean bean = wrapEntity.getData();
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(bean.getTitle());
            TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
            tvContent.setText(bean.getContent());
            TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
            // createTime is treated as epoch milliseconds.
            long time = bean.getCreateTime();
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
            // The current year has to be read before setTimeInMillis overwrites the calendar with
            // the message time.
            int thisYear = cal.get(Calendar.YEAR);
            cal.setTimeInMillis(time);
            int msgYear = cal.get(Calendar.YEAR);
            SimpleDateFormat sdf = sdf_yyyyMMddHHmm;
            // A message from this year shows as "MM-dd HH:mm"; one from an earlier year also shows
            // the year.
            if (thisYear == msgYear) {
                sdf = sdf_MMddHHmm;
            }
            tvTime.setText(sdf.format(cal.getTime()));
            SimpleDraweeView ivType = (SimpleDraweeView) v.findViewById(R.id.iv_type);
            // A null or empty image hides the icon with INVISIBLE, which keeps its space in the
            // layout.
            if (!TextUtils.isEmpty(bean.getImage())) {
                ivType.setImageURI(Uri.parse(bean.getImage()));
                ivType.setVisibility(View.VISIBLE);
            } else {
                ivType.setVisibility(View.INVISIBLE);
            }

            View vUnread = v.findViewById(R.id.iv_unread);
            if (bean.isRead()) {
                vUnread.setVisibility(View.GONE);
            } else {
                vUnread.setVisibility(View.VISIBLE);
            }

            // Both listeners go on the same row view, with the bean passed for the tag.
            viewOnLongClickListener(v, bean, this);
            viewOnClickListener(v, bean, this);
        }
    }

    /**
     * Marks the tagged message read in the database and in the row's bean, and hides its dot right
     * away without rebinding; mContext must be a MsgCenterActivity.
     */
    private MessageBean clickRead(View v) {
        WrapDataEntity wrapEntity = (WrapDataEntity) v.getTag();
        MessageBean bean = (MessageBean) wrapEntity.getData();
        List<Integer> idsList = new ArrayList<>(1);
        idsList.add(bean.getId());
        ((MsgCenterActivity) mContext).getDbHelper().getMessageDao().readMsg(idsList);
        bean.setRead(true);
        v.findViewById(R.id.iv_unread).setVisibility(View.GONE);
        return bean;
    }

    @Override
    public void onClick(View v) {
        clickRead(v);
    }

    @Override
    public boolean onLongClick(View v) {
        MessageBean bean = clickRead(v);
        // The message is already marked read before the alert appears, so it stays read even if
        // the deletion is cancelled.
        mFrag.showDeleteAlert(bean);

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
