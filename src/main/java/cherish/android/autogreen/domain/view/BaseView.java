/*
 * Minimal view contract: show a toast from text or from an int message id.
 */
package cherish.android.autogreen.domain.view;

public interface BaseView {

    void toast(String msg);

    void toast(int msgId);
}
