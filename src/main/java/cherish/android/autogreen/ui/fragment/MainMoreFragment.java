/*
 * Shows the More tab as three rows, each opening another screen. The check-in row calls the
 * check-in API when the user is logged in and opens login otherwise. The fragment is both the
 * click listener and the data callback: onClick shows a loading dialog and starts the request, and
 * onSuccess or onFailure closes it. Only the success path continues, handing the returned data to
 * the attendance screen as the "integral" extra.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ui.AttendanceActivity;
import cherish.android.autogreen.ui.GeneralLoginActivity;
import cherish.android.autogreen.ui.ShortRentActivity;
import cherish.android.autogreen.ui.ShuttleBusActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.BaseFragment;

/**
 * "更多"标签：短租自驾、班车、签到
 */
public class MainMoreFragment extends BaseFragment implements View.OnClickListener, DataCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_more, container, false);
        view.findViewById(R.id.rl_more_shortrent).setOnClickListener(this);
        view.findViewById(R.id.rl_more_shuttle_bus).setOnClickListener(this);
        view.findViewById(R.id.rl_more_sign).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more_shortrent:
                startActivity(new Intent(mContext, ShortRentActivity.class));
                break;
            case R.id.rl_more_shuttle_bus:
                startActivity(new Intent(mContext, ShuttleBusActivity.class));
                break;
            case R.id.rl_more_sign:
                // 签到要先登录；签到成功后显示奖励的积分
                if (SecurityHelper.isLogin()) {
                    // This dialog is closed only in onSuccess and onFailure, so it stays up until
                    // one of them runs.
                    mContext.showLoadingDialog();
                    // The empty Bundle means this request sends no parameters from here.
                    ApiHelper.load(mContext, R.id.api_user_checkin, new Bundle(), this);
                } else {
                    startActivity(new Intent(mContext, GeneralLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        // funcKey is not checked, so every success that reaches this callback is treated as a
        // check-in result.
        mContext.closeLoadingProgress();
        Intent intent = new Intent(mContext, AttendanceActivity.class);
        // data is cast to String, so a response of any other type throws ClassCastException; a
        // null passes through as a null extra.
        intent.putExtra("integral", (String) data);
        startActivity(intent);
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        // A failure only closes the dialog; no message is shown to the user from this method.
        mContext.closeLoadingProgress();
    }
}
