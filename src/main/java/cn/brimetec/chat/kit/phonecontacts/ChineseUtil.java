/*
 * Turns a name into one uppercase index letter: a leading CJK ideograph goes through its pinyin, a
 * leading letter is uppercased, and null or empty input gives "#".
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ChineseUtil {
    public static String getFirstLetter(String name) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            String firstCh = String.valueOf(name.charAt(0));
            if (firstCh.matches("[\\u4E00-\\u9FA5]+")) {
                stringBuilder.append(convertToPinyin(name));
            } else if (Character.isLetter(firstCh.charAt(0))) {
                stringBuilder.append(Character.toUpperCase(firstCh.charAt(0)));
            }
            // A first character that is neither in the ideograph range nor a letter, such as a
            // digit, leaves the builder empty, so the result is "" rather than "#".
            return stringBuilder.toString();
        }
        return "#";
    }

    private static String convertToPinyin(String name) {
        String letter = "#";
        // Only the first reading pinyin4j lists is used; a character with no reading keeps "#".
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        if (pinyinArray != null && pinyinArray.length > 0) {
            letter = String.valueOf(pinyinArray[0].charAt(0)).toUpperCase();
        }
        return letter;
    }
}
