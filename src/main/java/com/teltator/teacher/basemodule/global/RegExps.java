/*
 * Regular expression strings for accounts, names, phone numbers, SMS codes, passwords, dates and
 * relationships, most paired with a Chinese error message; they are stored as strings, not
 * compiled Patterns.
 */
package com.teltator.teacher.basemodule.global;

import java.util.regex.Pattern;

/**
 * 正则表达式常量
 */
public class RegExps {

    /**
     * "abcd" escapes every excluded case in NAME's lookahead and fits the 4-20 letter branch, so
     * this prints true.
     */
    public static void main(String[] args) {
        Pattern pattern = Pattern.compile(NAME);
        System.out.println(pattern.matcher("abcd").matches());
    }

    /** 空白字符串 */
    public final static String EMPTY_STRING = "\\s{0}";
    /**
     * Appended to another pattern it adds an empty alternative, so PHONE_NUMBER +
     * WITH_EMPTY_STRING also accepts an empty string.
     */
    public final static String WITH_EMPTY_STRING = "|" + EMPTY_STRING;

    /**
     * The lookahead rejects all-digit input. 4 to 20 letters or digits pass: "1234" fails, "a123"
     * passes.
     */
    public final static String ACCOUNT = "^(?!\\d+$)[0-9a-zA-Z]{4,20}$";

    public final static String ACCOUNT_ERROR_MESSAGE = "账号格式错误：4-20位英文数字，不能全部是数字，不支持符号";

    /**
     * 纯中文：2-30位
     * 中英混合：3-20位
     * 纯英文：4-20位
     */
    public final static String NAME = "^(?!(\\d+|[a-zA-Z]{1,3}|[\\u4e00-\\u9fa5][a-zA-Z]?)$)([\\u4e00-\\u9fa5a-zA-Z]{3,20}|[\\u4e00-\\u9fa5]{2,30}|[a-zA-Z]{4,20})$";

    /**
     * NAME's lookahead rejects "abc" and "张a"; "张三" passes through the 2-30 Chinese branch.
     */
    public final static String NAME_ERROR_MESSAGE = "姓名格式错误：2-20位中英文(全英文至少4位)，不支持符号";

    /**
     * A three-digit prefix from the listed ranges plus eight digits: "13812345678" passes,
     * "12012345678" fails.
     */
    public static final String PHONE_NUMBER = "^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";

    public static final String PHONE_NUMBER_ERROR_MESSAGE = "请输入正确的手机号";

    public static final String MESSAGE_CODE = "^\\d{4}$";

    public static final String MESSAGE_CODE_ERROR_MESSAGE = "请输入符合规范的短信验证码";

    public static final String PASSWORD = "^.{6,20}$";

    public static final String YEAR_MONTH = "^\\d{4}-\\d{2}$";
    public static final String YEAR_MONTH_DATE = "^\\d{4}-\\d{2}-\\d{2}$";

    /** 与孩子关系 */
    public static final String RELATIONSHIP = "^[\\u4e00-\\u9fa5]{1,10}$";
    public static final String RELATIONSHIP_ERROR_MESSAGE = "与孩子关系只能为汉字";


}
