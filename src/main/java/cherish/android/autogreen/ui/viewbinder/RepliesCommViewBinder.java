/*
 * Fills one reply row with the commenter's name, the reply text and the comment time, all taken
 * straight from a PileCommEntity. No click listener is registered, so the rows are display-only.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.PileCommEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;

/**
 * 评论
 */
public class RepliesCommViewBinder extends EntityViewBinder {

    private Context mContext;

    public RepliesCommViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        // The wrapped data must be a PileCommEntity or this cast throws ClassCastException. The
        // comment time is shown exactly as it is stored, with no formatting.
        PileCommEntity entity = (PileCommEntity) wrapEntity.getData();

        TextView tvName = (TextView) v.findViewById(R.id.tv_comm_next_name);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_comm_next_content);
        TextView tvDate = (TextView) v.findViewById(R.id.tv_comm_next_date);

        tvName.setText(entity.getUserName());
        tvContent.setText(entity.getContent());
        tvDate.setText(entity.getCommentTime());
    }
}
