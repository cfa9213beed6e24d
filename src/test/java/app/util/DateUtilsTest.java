package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mobile check that the register, forgotten password and account screens put typed numbers through. */
public class DateUtilsTest {

    @Test
    public void aMobileIsElevenDigitsWithAKnownPrefix() {
        assertTrue(DateUtils.isPhoneNumber("13812345678"));
        assertTrue(DateUtils.isPhoneNumber("15912345678"));
        assertFalse(DateUtils.isPhoneNumber("15412345678"));
        assertFalse(DateUtils.isPhoneNumber("15,12345678"));
        assertFalse(DateUtils.isPhoneNumber("12812345678"));
        assertFalse(DateUtils.isPhoneNumber("1381234567"));
        assertFalse(DateUtils.isPhoneNumber(null));
    }
}
