/*
 * Marker event with no fields; its type alone carries the signal.
 */
package cherish.android.autogreen.event;

public class MapRefreshEvent {
}
