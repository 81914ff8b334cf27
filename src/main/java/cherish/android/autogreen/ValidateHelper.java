/*
 * Static input checks: each public method returns false for null, trims the text, and for ID and
 * plate numbers upper-cases it before matching precompiled patterns. ID numbers also pass their
 * birth-date digits through isBirthday, and an 18-digit one must end with the check character
 * derived from IDCARD_WEIGHTS and IDCARD_CHECK_CODES.
 */
package cherish.android.autogreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、身份证号、车牌号
 */
public final class ValidateHelper {

    /** 大陆手机号：与登录、找回密码等页面的校验规则相同 */
    private static final Pattern MOBILE = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$");

    /**
     * Upper-casing happens before matching, so a lowercase x in the last place also passes.
     */
    private static final Pattern IDCARD_18 = Pattern.compile("^\\d{17}[\\dX]$");
    private static final Pattern IDCARD_15 = Pattern.compile("^\\d{15}$");
    /** 18 位身份证前 17 位的加权因子 */
    private static final int[] IDCARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以 11 的余数对应的校验码 */
    private static final char[] IDCARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /** 普通车牌：省份简称 + 发牌机关字母 + 5 位字母数字（最后一位可为挂、学、警、港、澳） */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[" + PROVINCES + "][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]$");
    /** 新能源车牌：省份简称 + 字母 + 6 位（D/F 在首位或末位） */
    private static final Pattern CAR_NUMBER_NEW_ENERGY = Pattern.compile(
            "^[" + PROVINCES + "][A-HJ-NP-Z](([DF][A-HJ-NP-Z0-9]\\d{4})|(\\d{5}[DF]))$");

    private ValidateHelper() {
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobile(String mobile) {
        // Trimmed before matching, so surrounding spaces are allowed but any other extra character
        // makes the match fail.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 是否为身份证号：18 位（校验出生日期和最后一位校验码）或 15 位（校验出生日期）
     */
    public static boolean isIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        String id = idcard.trim().toUpperCase(Locale.US);
        if (IDCARD_18.matcher(id).matches()) {
            // Characters 6 to 13 hold yyyyMMdd; a bad date rejects the number before any checksum
            // work.
            if (!isBirthday(id.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * IDCARD_WEIGHTS[i];
            }
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the 18th character must be
            // 'X'.
            return id.charAt(17) == IDCARD_CHECK_CODES[sum % 11];
        }
        if (IDCARD_15.matcher(id).matches()) {
            // 15 位身份证的出生年份只有两位，都是 19xx 年
            return isBirthday("19" + id.substring(6, 12));
        }
        return false;
    }

    /**
     * 是否为车牌号（普通车牌或新能源车牌，字母不区分大小写）
     */
    public static boolean isCarNumber(String carNumber) {
        if (carNumber == null) {
            return false;
        }
        String number = carNumber.trim().toUpperCase(Locale.US);
        return CAR_NUMBER.matcher(number).matches() || CAR_NUMBER_NEW_ENERGY.matcher(number).matches();
    }

    /**
     * yyyyMMdd 是否为一个不晚于今天、不早于 1800 年的真实日期
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient, so 19990229 fails instead of rolling into March.
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(yyyyMMdd);
            // Today parses to midnight, which is not after now, so a birth date of today passes.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1800 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
