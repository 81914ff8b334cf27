package cherish.android.autogreen.event;

/**
 * Posted by the loading screen when the cached splash image should be shown (msg 100).
 */
public class GuideEvent {

    /**
     * Message code, set once; there is no setter.
     */
    private int mMsg;

    public GuideEvent(int msg) {

        mMsg = msg;
    }

    public int getMsg() {

        return mMsg;
    }
}
