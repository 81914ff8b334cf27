package cherish.android.autogreen.event;

/**
 * Posted after the user changed the nick name, carrying the new one.
 */
public class NickNameChangedEvent {

    /**
     * Set once in the constructor; there is no setter.
     */
    private String mNickName;

    public NickNameChangedEvent(String nickName) {

        mNickName = nickName;
    }

    public String getNickName() {

        return mNickName;
    }
}
