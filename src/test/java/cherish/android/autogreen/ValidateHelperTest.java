package cherish.android.autogreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules for phone numbers, plates and ID cards. */
public class ValidateHelperTest {

    @Test
    public void mobileFollowsTheLoginFormsRule() {
        assertTrue(ValidateHelper.isMobile(" 13800138000 "));
        assertFalse(ValidateHelper.isMobile("19912345678"));
        assertFalse(ValidateHelper.isMobile("15412345678"));
        assertFalse(ValidateHelper.isMobile("12800138000"));
        assertFalse(ValidateHelper.isMobile("1380013800"));
        assertFalse(ValidateHelper.isMobile("138001380001"));
        assertFalse(ValidateHelper.isMobile("1380013800a"));
        assertFalse(ValidateHelper.isMobile(null));
    }

    @Test
    public void plateIsProvinceThenLetterThenFiveOrNewEnergySix() {
        assertTrue(ValidateHelper.isCarNumber("沪A12345"));
        assertTrue(ValidateHelper.isCarNumber("沪a1b2c3"));
        assertTrue(ValidateHelper.isCarNumber("浙A1234学"));
        assertTrue(ValidateHelper.isCarNumber("京AD12345"));
        assertTrue(ValidateHelper.isCarNumber("粤B12345F"));
        assertFalse(ValidateHelper.isCarNumber("AB12345"));
        assertFalse(ValidateHelper.isCarNumber("沪I12345"));
        assertFalse(ValidateHelper.isCarNumber("沪A1234"));
        assertFalse(ValidateHelper.isCarNumber("沪A123456"));
        assertFalse(ValidateHelper.isCarNumber(null));
    }

    @Test
    public void eighteenDigitIdEndsWithItsCheckDigit() {
        assertTrue(ValidateHelper.isIdcard("440308199901010012"));
        assertTrue(ValidateHelper.isIdcard("11010519491231002X"));
        assertTrue(ValidateHelper.isIdcard("11010519491231002x"));
        assertFalse(ValidateHelper.isIdcard("440308199901010013"));
        assertFalse(ValidateHelper.isIdcard("110105194912310021"));
    }

    @Test
    public void idBirthDateMustBeARealPastDate() {
        assertTrue(ValidateHelper.isIdcard("320102198002291235"));
        assertFalse(ValidateHelper.isIdcard("320102198102291232"));
        assertFalse(ValidateHelper.isIdcard("110105194902300020"));
        assertFalse(ValidateHelper.isIdcard("110105209901010012"));
        assertTrue(ValidateHelper.isIdcard("110105491231002"));
        assertFalse(ValidateHelper.isIdcard("110105490230002"));
    }
}
