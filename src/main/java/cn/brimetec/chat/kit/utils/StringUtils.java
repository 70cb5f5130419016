package cn.brimetec.chat.kit.utils;

public class StringUtils {
    private static final String SPECIAL = "@#$%!^&*()/_+~`<>{},.-";

    /**
     * 密码要求8位及以上且包含大写字母、小写字母、数字、特殊符号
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
        return upper && lower && digit && special;
    }
}
