/*
 * Fieldless event whose class is the entire payload.
 */
package cherish.android.autogreen.event;

public class UnBindServiceEvent {//用于解绑定服务.
}
