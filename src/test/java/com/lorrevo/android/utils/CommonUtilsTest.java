/*
 * Checks the static field validators in CommonUtils and CodeNormalizer with passing and failing
 * samples for each rule. The tests run on the plain JVM, without Robolectric, since the rules need
 * no Android state.
 */
package com.lorrevo.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The field rules the log-in, registration, profile, address and checkout forms check.
 */
public class CommonUtilsTest {

    @Test
    public void emailAndPasswordRules() {
        assertTrue(CommonUtils.isValidEmail("member.one@shop.example"));
        // Surrounding spaces are accepted, and a '+' in the local part passes.
        assertTrue(CommonUtils.isValidEmail(" member+vn@mail.shop.example "));
        assertFalse(CommonUtils.isValidEmail(null));
        assertFalse(CommonUtils.isValidEmail(""));
        // The rejects cover a missing '@', a domain without a dot, a space inside the address and
        // an empty local part; null and "" fail rather than throw.
        assertFalse(CommonUtils.isValidEmail("member.shop.example"));
        assertFalse(CommonUtils.isValidEmail("member@shop"));
        assertFalse(CommonUtils.isValidEmail("mem ber@shop.example"));
        assertFalse(CommonUtils.isValidEmail("@shop.example"));

        // Needs at least eight characters with an upper-case letter, a lower-case letter and a
        // digit. "Pa55w0r" fails on length alone (7), and each of the other three lacks one class.
        assertTrue(CommonUtils.isValidPassword("Passw0rd"));
        assertFalse(CommonUtils.isValidPassword(null));
        assertFalse(CommonUtils.isValidPassword("Pa55w0r"));
        assertFalse(CommonUtils.isValidPassword("passw0rd"));
        assertFalse(CommonUtils.isValidPassword("PASSW0RD"));
        assertFalse(CommonUtils.isValidPassword("Password"));
        // The login form's password field uses the same rule under the view's helper.
        assertTrue(CodeNormalizer.isValidPassword("Passw0rd"));
        assertFalse(CodeNormalizer.isValidPassword("password"));
    }

    @Test
    public void mobileAndPhoneRules() {
        // Ten digits are required, with spaces at the ends trimmed. 09 and 03 starts pass, a 02
        // start fails, and nine digits, eleven digits or a letter fail.
        assertTrue(CommonUtils.isValidMobile("0912345678"));
        assertTrue(CommonUtils.isValidMobile(" 0381234567 "));
        assertFalse(CommonUtils.isValidMobile(null));
        assertFalse(CommonUtils.isValidMobile("0212345678"));
        assertFalse(CommonUtils.isValidMobile("091234567"));
        assertFalse(CommonUtils.isValidMobile("09123456789"));
        assertFalse(CommonUtils.isValidMobile("09123a5678"));

        // Both an 11-digit landline and a 10-digit mobile pass. 7 or 12 digits fail, and so does a
        // hyphen, so this rule takes bare digits only.
        assertTrue(CommonUtils.isValidPhone("02838221234"));
        assertTrue(CommonUtils.isValidPhone("0912345678"));
        assertFalse(CommonUtils.isValidPhone("1234567"));
        assertFalse(CommonUtils.isValidPhone("012345678901"));
        assertFalse(CommonUtils.isValidPhone("0912-345678"));

        // The format check allows '+', spaces, parentheses and hyphens, but not words.
        assertTrue(CommonUtils.isValidPhoneFormat("+84 (28) 3822-1234"));
        assertFalse(CommonUtils.isValidPhoneFormat("call 0912"));
        // Spaced and bracketed numbers pass here, but "12-34" and a letter inside the digits fail.
        assertTrue(CommonUtils.isValidPhoneNumber("(028) 3822 1234"));
        assertTrue(CommonUtils.isValidPhoneNumber("+84 912 345 678"));
        assertFalse(CommonUtils.isValidPhoneNumber("12-34"));
        assertFalse(CommonUtils.isValidPhoneNumber("0912x45678"));

        // Under the Vietnamese prefix a number must be a mobile number, under another a phone number.
        assertTrue(CodeNormalizer.isValidPhoneWithPrefix("+84", "0912345678"));
        // "84" without the plus is handled like "+84", so a landline number fails under it, while
        // under "65" the same number passes as a phone number.
        assertFalse(CodeNormalizer.isValidPhoneWithPrefix("84", "02838221234"));
        assertTrue(CodeNormalizer.isValidPhoneWithPrefix("65", "02838221234"));
        // The pass code needs six digits; five fail.
        assertTrue(CodeNormalizer.isValidPassCode("123456"));
        assertFalse(CodeNormalizer.isValidPassCode("12345"));
    }
}
