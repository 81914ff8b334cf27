/*
 * Carries no data; receivers act on the event type alone.
 */
package cherish.android.autogreen.event;

public class SwitchCityEvent {
}
