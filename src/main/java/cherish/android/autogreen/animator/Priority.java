/*
 * Orders animation levels by value, which AnimatorHelper compares against the configured play
 * threshold.
 */
package cherish.android.autogreen.animator;

public enum Priority {
    None(0), Basic(1), Fluent(2), Enhance(3), Excellent(4), MachineDependentPerformance(5), All(100);

    public int value;

    Priority(int pri) {
        this.value = pri;
    }
}
