/*
 * Checks whether a string is an 11-digit number that starts with 1 followed by a digit from 3 to
 * 9, using a pattern compiled once.
 */
package com.bellavan.baseutillib.tools.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 大陆手机号：1开头，第二位3到9，共11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * @return 是否为大陆手机号
     */
    public static boolean checkPhone(String phone) {
        // matches() needs the whole string to fit, so a longer text that merely contains a number
        // fails.
        return PHONE.matcher(phone).matches();
    }
}
