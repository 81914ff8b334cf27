/*
 * Declares an empty class with no fields or methods.
 */
package cherish.android.autogreen.ui.fragment;

public class MainLocSpecialCarSubFragment {
}
