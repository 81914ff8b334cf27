/*
 * Checks a password against its rules in a fixed order: empty first, then length, then each
 * character. It stops at the first rule broken and returns a Result with a pass flag and a message
 * to show.
 */
package cherish.android.autogreen.entity;

/**
 * 密码强度校验：6-15 位，只能是字母和数字，且字母和数字都要有
 * （与 RegisterInfoActivity、RenamePasswordActivity 中的 mPattern 一致）。
 */
public class MatchPassword {

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 15;

    /**
     * 校验密码，返回结果和不通过时的提示。
     */
    public Result machpassword(String password) {
        if (password == null || password.length() == 0) {
            return new Result(false, "请输入密码");
        }
        if (password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            return new Result(false, "密码长度应为" + MIN_LENGTH + "-" + MAX_LENGTH + "位");
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        // Any character other than an ASCII letter or digit fails at once. So "abc12!" is rejected
        // although it has both kinds, and full-width digits also fail.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else {
                return new Result(false, "密码只能由字母和数字组成");
            }
        }
        // For example, "abcdef" passes the length and character checks but has no digit, so it
        // fails here.
        if (!hasLetter || !hasDigit) {
            return new Result(false, "密码须同时包含字母和数字");
        }
        // On success the message is empty, so callers should test getIsok rather than the message.
        return new Result(true, "");
    }

    public static class Result {

        private final boolean isok;
        private final String message;

        Result(boolean isok, String message) {
            this.isok = isok;
            this.message = message;
        }

        public boolean getIsok() {
            return isok;
        }

        public String getMessage() {
            return message;
        }
    }
}
