/*
 * Checks password strength by sorting each character into ASCII upper case, lower case, digit or
 * one of a fixed symbol set.
 */
package cn.brimetec.chat.kit.utils;

public class StringUtils {
    /**
     * Only these symbols count as special; other characters, such as spaces or non-ASCII letters,
     * are allowed but satisfy no class.
     */
    private static final String SPECIAL = "@#$%!^&*()/_+~`<>{},.-";

    /**
     * A password has at least 8 characters with upper and lower case letters, digits and symbols
     */
    public static boolean isPasswordTest(String password) {
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean upper = false, lower = false, digit = false, special = false;
        for (char c : password.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if (SPECIAL.indexOf(c) >= 0) {
                special = true;
            }
        }
        // Example: "Abcdefg1" has 8 characters but no symbol, so it fails; "Abcdef1!" passes.
        return upper && lower && digit && special;
    }
}
