/*
 * Turns text into a pinyin key for sorting or indexing. Whitespace is dropped, characters below
 * 128 and characters outside the converted range are kept as they are, and characters in the range
 * become their first uppercase toneless reading. For example, "a 张" gives "aZHANG". A null input
 * throws.
 */
package cn.brimetec.chat.kit.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtils {

    public static String getPinyin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        char[] input = inputString.toCharArray();
        StringBuilder output = new StringBuilder();
        for (char aChar : input) {
            if (Character.isWhitespace(aChar)) {
                continue;
            }
            // A char is never negative, so in effect only the upper bound is checked.
            if (aChar >= -127 && aChar < 128) {
                output.append(aChar);
                continue;
            }
            if (aChar >= 19968  && aChar <= 40869) {
                try {
                    output.append(PinyinHelper.toHanyuPinyinStringArray(aChar, format)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    String pinYin = "#";
                    output.append(pinYin);
                }
            } else {
                output.append(aChar);
            }
        }
        String pinyin = output.toString();
        // An input of only whitespace, or an empty input, gives "#".
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin;
    }
}
