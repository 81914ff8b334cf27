/*
 * Wraps one MessageBean; MessageHelper posts it on the default EventBus after saving the bean.
 */
package cherish.android.autogreen.event;

import cherish.android.autogreen.db.MessageBean;

public class MessageReceivedEvent {

    private MessageBean mBean;

    public MessageReceivedEvent(MessageBean bean) {

        mBean = bean;
    }

    public MessageBean getMsg() {

        return mBean;
    }
}
