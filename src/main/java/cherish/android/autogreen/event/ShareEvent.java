package cherish.android.autogreen.event;

/**
 * Posted when a WeChat share has been completed.
 */
public class ShareEvent {
}
