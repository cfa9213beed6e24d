package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转换位汉语拼音，英文字符不变
 */
public class PinyinUtil {

    /**
     * Both methods reset and reuse this buffer. Callers get a String copy of it.
     */
    public static StringBuffer buffer = new StringBuffer();

    /**
     * 获取首字母
     */
    public static String getFirstLetter(String chinese) {
        buffer.setLength(0);
        // Throws on an empty string. A first character with no pinyin reading is returned
        // unchanged.
        char c = chinese.charAt(0);
        String[] str = PinyinHelper.toHanyuPinyinStringArray(c);
        if (str != null) {
            buffer.append(str[0].charAt(0));
        }else {
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * 将字符串中每个汉字转换成拼音首字母
     *
     * @param chinese 汉字字符串
     * @return 转换后的拼音首字母（小写）
     */
    public static String toPinyin(String chinese) {
        buffer.setLength(0);
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            // Chars up to 128 pass through as they are. Above that, the first letter of the first
            // reading is used, or the char itself if it has no reading.
            if (arr[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], format);
                    if (temp != null) {
                        buffer.append(temp[0].charAt(0));
                    } else {
                        buffer.append(arr[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arr[i]);
            }
        }
        return buffer.toString();
    }

}
