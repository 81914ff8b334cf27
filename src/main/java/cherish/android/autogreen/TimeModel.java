/*
 * Immutable pair of a display text and a value string; the picker shows the text through toString,
 * and callers read the value.
 */
package cherish.android.autogreen;

/**
 * 时间选择器的一项：text 是显示的文字，value 是选中后交给调用方解析的值。
 * show() 的三列值为 "yyyy"、"MM/dd"、"HH:mm"；showYMD() 的三列值为年、月（从 0 开始）、日。
 */
public class TimeModel {

    private final String text;
    private final String value;

    public TimeModel(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return text;
    }
}
