/*
 * Counts down on a button: each tick disables it and shows the whole seconds left, and onFinish
 * restores the get_verify_code text and makes it clickable again. The caller still has to call
 * start().
 */
package cherish.android.autogreen;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时中按钮显示剩余秒数且不可点击，结束后恢复为“获取验证码”
 */
public class TimeCount extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     * @param textView          显示倒计时的按钮
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null view turns the timer into a no-op.
        if (mTextView == null) {
            return;
        }
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms shows as 59秒.
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        if (mTextView == null) {
            return;
        }
        mTextView.setText(R.string.get_verify_code);
        mTextView.setClickable(true);
    }
}
