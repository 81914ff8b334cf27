/*
 * Lets the user rate a rental on two star bars, write a comment and send it to the server, and
 * offers a share panel that slides in from the bottom. initContentView reads the order id from the
 * launching intent and wires both rating bars and four buttons to this activity. onRatingChanged
 * keeps the latest star counts in fields, which onClick reads when the submit button builds the
 * request. onResume slides the share panel up after half a second and the close button slides it
 * back down. A successful submit reply shows a toast and closes the screen.
 */
package cherish.android.autogreen.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;
import cherish.android.autogreen.animator.AnimatorHelper;
import cherish.android.autogreen.animator.Priority;
import cherish.android.autogreen.utils.Share;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * 租车评论
 */
public class RentCommentActivity extends ProgressActivity implements RatingBar.OnRatingBarChangeListener, View.OnClickListener, DataCallback {

    // 租车评星
    private int borrowCarDotRate = 5;
    // 还车评星
    private int returnCarDotRate = 5;

    private EditText etComm;

    private RelativeLayout ctShare;
    private TextView btnShare;
    private TextView btnClose;

    /**
     * Stays 0 when the intent carries no "orderId" extra; the share link and the comment request
     * then both use 0.
     */
    private int mOrderId = 0;

    @Override
    protected int getMenuTitleResId() {
        return R.string.comm_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_rent_comm);
    }

    @Override
    protected void initContentView(View contentView) {

        // A missing extra falls back to 0 rather than failing.
        if(getIntent()!=null){
            mOrderId = getIntent().getIntExtra("orderId", 0);
        }
        RatingBar rbRentComm = (RatingBar) contentView.findViewById(R.id.rb_rent_rate);
        RatingBar rbReturnComm = (RatingBar) contentView.findViewById(R.id.rb_return_rate);
        etComm = (EditText) contentView.findViewById(R.id.et_comm);

        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_comm_cancle);
        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_comm_submit);

        ctShare = (RelativeLayout) contentView.findViewById(R.id.ct_share);
        btnShare = (TextView) contentView.findViewById(R.id.btn_share);
        btnClose = (TextView) contentView.findViewById(R.id.btn_close);

        tvCancle.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rbRentComm.setOnRatingBarChangeListener(this);
        rbReturnComm.setOnRatingBarChangeListener(this);
        btnClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new handler and delayed post are made on every resume, so the panel slides in again
        // each time the screen returns to the foreground, even after it was closed.
        final Handler animatorHandler = new Handler();

        animatorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ctShare.setVisibility(View.VISIBLE);
                AnimatorHelper.play(YoYo.with(Techniques.SlideInUp).duration(300), ctShare, Priority.Basic);
                animatorHandler.removeMessages(0);

            }
        }, 500);
    }

    /**
     * The listener fires only on change, so a bar the user never touches keeps its starting value
     * of 5.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The fractional rating is cut to a whole star, e.g. 3.5 becomes 3; bars with any other id
        // are ignored.
        switch (ratingBar.getId()) {
            case R.id.rb_rent_rate:
                borrowCarDotRate = (int) rating;
                break;
            case R.id.rb_return_rate:
                returnCarDotRate = (int) rating;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_close:
                // The panel is set to GONE only when the slide-out ends, so it stays laid out and
                // visible while the animation plays.
                AnimatorHelper.play(YoYo.with(Techniques.SlideOutDown).duration(300).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        ctShare.setVisibility(View.GONE);
                    }
                }), ctShare, Priority.Basic);

                break;
            case R.id.btn_share:
                // The shared link is AppConfig.getShareIP() with the order id appended as text,
                // e.g. order 42 appends "42".
                new Share().ShareWx(this,getString(R.string.share_title),getString(R.string.share_content),  R.drawable.launcher_logo_for_share, AppConfig.getShareIP()+String.valueOf(mOrderId), null);
                break;
            case R.id.tv_comm_cancle:
                finish();
                break;
            case R.id.tv_comm_submit:
                String content = etComm.getText().toString().trim();

                // The limit counts bytes, not characters: with Android's default UTF-8 each
                // Chinese character takes 3 bytes, so 134 Chinese characters (402 bytes) are
                // refused while 400 ASCII letters pass.
                if (content.getBytes().length > 400) {
                    androidToast("评论字数超过限制");
                    break;
                }

                Bundle params = new Bundle();
                params.putInt("orderId", mOrderId);
                params.putInt("borrowCarDotRate", borrowCarDotRate);
                params.putInt("returnCarDotRate", returnCarDotRate);
                params.putString("content", content);

                // The reply comes back through onSuccess or onFailure with R.id.api_rent_comm as
                // funcKey.
                ApiHelper.load(mContext, R.id.api_rent_comm, params, this);
                break;
        }


    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {

    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // Only the comment request closes the screen; other keys are ignored.
        if (funcKey == R.id.api_rent_comm) {
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
