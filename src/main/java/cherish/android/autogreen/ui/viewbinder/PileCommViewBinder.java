/*
 * Fills a charging-pile comment row with its avatar, name, content and date, then rebuilds its
 * replies inside ll_replies. Tapping the reply text posts a CommNoticeEntity on the default
 * EventBus, carrying the comment id and the displayed name, to whatever subscriber handles
 * replying. The binder's own onClick is empty, so the only interaction is that reply listener.
 */
package cherish.android.autogreen.ui.viewbinder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.CommNoticeEntity;
import cherish.android.autogreen.entity.PileCommEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.viewbinder.EntityViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PileCommViewBinder extends EntityViewBinder implements View.OnClickListener {
    private Context mContext;

    public PileCommViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected void renderEntity(View v, WrapDataEntity wrapEntity) throws AppException {
        PileCommEntity entity = (PileCommEntity) wrapEntity.getData();
        SimpleDraweeView sdvCommPhoto = (SimpleDraweeView) v.findViewById(R.id.iv_comm_photo);
        TextView tvCommName = (TextView) v.findViewById(R.id.tv_comm_name);
        TextView tvCommContent = (TextView) v.findViewById(R.id.tv_comm_content);
        TextView tvCommDate = (TextView) v.findViewById(R.id.tv_comm_date);
        TextView tvCommReply = (TextView) v.findViewById(R.id.tv_comm_reply);
        final LinearLayout llReplies = (LinearLayout) v.findViewById(R.id.ll_replies);

        // A null avatar falls back to the default portrait, so a reused row does not keep someone
        // else's picture.
        if (entity.getAvatar() != null) {
            sdvCommPhoto.setImageURI(Uri.parse(entity.getAvatar()));
        } else {
            sdvCommPhoto.setImageResource(R.drawable.usercenter_head_portrait);
        }

        if (entity.getUserName() != null) {
            tvCommName.setText(entity.getUserName());
        } else {
            // The text is cleared rather than left alone, so a reused row shows no stale name; a
            // reply event posted for it then carries an empty name.
            tvCommName.setText("");
        }

        tvCommContent.setText(entity.getContent());
        tvCommDate.setText(entity.getCommentTime());
        // A new listener is attached on every bind. It reads the name from the TextView at click
        // time, so it always sends the name currently shown.
        tvCommReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CommNoticeEntity(entity.getId(),tvCommName.getText().toString()));
            }
        });

        List<PileCommEntity> list = entity.getReplies();
        // The container is emptied in both branches before any replies are added, so a reused row
        // never piles up replies from earlier binds; a null list leaves it empty.
        if (list == null) {
            llReplies.removeAllViews();
        } else {
            llReplies.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                PileCommEntity reply = list.get(i);
                // With a null parent, the inflated root's own layout attributes are not applied,
                // and addView gives it LinearLayout's default params.
                View replyView = LayoutInflater.from(mContext).inflate(R.layout.item_user_comm_next, null);
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) replyView.findViewById(R.id.iv_comm_next_photo);
                TextView tvName = (TextView) replyView.findViewById(R.id.tv_comm_next_name);
                TextView tvContent = (TextView) replyView.findViewById(R.id.tv_comm_next_content);
                TextView tvDate = (TextView) replyView.findViewById(R.id.tv_comm_next_date);
                // Replies use the same null-avatar fallback as the top-level comment.
                if (reply.getAvatar() != null) {
                    simpleDraweeView.setImageURI(Uri.parse(reply.getAvatar()));
                } else {
                    simpleDraweeView.setImageResource(R.drawable.usercenter_head_portrait);
                }
                tvName.setText(reply.getUserName());
                tvContent.setText(reply.getContent());
                tvDate.setText(reply.getCommentTime());
                llReplies.addView(replyView);
            }
        }
    }

    /**
     * Left empty; the only tap handling is the reply-text listener set in renderEntity.
     */
    @Override
    public void onClick(View v) {
    }
}
