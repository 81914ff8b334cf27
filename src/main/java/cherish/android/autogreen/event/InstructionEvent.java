/*
 * Reports whether an instruction succeeded, optionally with an integer instruction type; both
 * fields stay changeable through setters.
 */
package cherish.android.autogreen.event;

public class InstructionEvent {

    private boolean success;
    private int instructionType;

    /**
     * This form leaves instructionType at 0, so a receiver cannot tell it from an explicit type 0.
     */
    public InstructionEvent(boolean success) {
        this.success = success;
    }

    public InstructionEvent(boolean success, int instructionType) {
        this.success = success;
        this.instructionType = instructionType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getInstructionType() {
        return instructionType;
    }

    public void setInstructionType(int instructionType) {
        this.instructionType = instructionType;
    }
}
