package cherish.android.autogreen;

/**
 * Alipay result text "resultStatus={9000};memo={...};result={...}" split into its fields.
 */
public class PayResult {

    private static final String RESULT_STATUS = "resultStatus";
    private static final String MEMO = "memo";
    private static final String RESULT = "result";

    // Absent fields stay "", so a missing status never reads as 9000 and never throws.
    private String resultStatus = "";
    /**
     * Not declared final: the constructor replaces these only when their key is found.
     */
    private String memo = "";
    private String result = "";

    /**
     * Fields are key={value} joined by ';'. A value ends at the '}' followed by ";key={" or by the
     * end of the text, so values may hold '=', ';' and braces of their own (e.g. a JSON result).
     */
    public PayResult(String rawResult) {
        // A null input leaves all three fields "".
        if (rawResult == null) {
            return;
        }
        String text = rawResult.trim();
        int pos = 0;
        while (pos < text.length()) {
            // The key is everything from pos up to the next "={", trimmed. Unknown keys are parsed
            // but ignored.
            int open = text.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            String key = text.substring(pos, open).trim();
            int start = open + 2;
            int end = findValueEnd(text, start);
            // A value with no acceptable closing brace ends parsing. Fields found before it are
            // kept.
            if (end < 0) {
                break;
            }
            String value = text.substring(start, end);
            if (RESULT_STATUS.equals(key)) {
                resultStatus = value;
            } else if (MEMO.equals(key)) {
                memo = value;
            } else if (RESULT.equals(key)) {
                result = value;
            }
            // Skips the '}' and the ';'. After the last field this passes the end of the text and
            // ends the loop.
            pos = end + 2;
        }
    }

    private static int findValueEnd(String text, int from) {
        for (int i = text.indexOf('}', from); i >= 0; i = text.indexOf('}', i + 1)) {
            // For "result={a};b};memo={m}", the first '}' is followed by ";b}", which is not a
            // key, so it is rejected. The value becomes "a};b".
            if (i == text.length() - 1 || (text.charAt(i + 1) == ';' && isKeyStart(text, i + 2))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether text continues at pos with a field name directly followed by "={".
     */
    private static boolean isKeyStart(String text, int pos) {
        int i = pos;
        while (i < text.length()
                && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
            i++;
        }
        // i > pos rules out an empty name, so a value containing ";={" does not end there.
        return i > pos && text.startsWith("={", i);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Rebuilds the text from the three fields instead of returning the input. Other fields are
        // dropped.
        return RESULT_STATUS + "={" + resultStatus + "};" + MEMO + "={" + memo + "};"
                + RESULT + "={" + result + "}";
    }
}
