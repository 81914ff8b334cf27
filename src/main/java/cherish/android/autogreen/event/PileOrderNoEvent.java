/*
 * No fields here; the class type itself is the whole message.
 */
package cherish.android.autogreen.event;

public class PileOrderNoEvent {
}
