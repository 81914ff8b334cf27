package cherish.android.autogreen.event;

/**
 * Result of a WeChat payment as its pay callback reports it (errCode 0 = paid).
 */
public class ResultForPayEvent {

    /**
     * Only 0 means paid; any other code leaves the order unpaid.
     */
    private int mErrCode;

    public ResultForPayEvent(int errCode) {

        mErrCode = errCode;
    }

    public int getErrCode() {

        return mErrCode;
    }
}
