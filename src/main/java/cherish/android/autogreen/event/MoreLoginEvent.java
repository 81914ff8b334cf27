/*
 * Fieldless marker event; only its class identifies it to receivers.
 */
package cherish.android.autogreen.event;

public class MoreLoginEvent {
}
