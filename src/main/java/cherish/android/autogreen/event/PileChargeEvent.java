/*
 * Empty marker event; receivers react to its type alone.
 */
package cherish.android.autogreen.event;

public class PileChargeEvent {
}
