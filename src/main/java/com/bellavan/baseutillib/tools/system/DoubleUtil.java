package com.bellavan.baseutillib.tools.system;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数处理
 */
public class DoubleUtil {

    /**
     * 四舍五入保留固定位数，位数不够时补0，如 (1.5, 2) 为 1.50
     */
    public static String roundToStr(double value, int scale) {
        // valueOf goes through the shortest decimal text of the double, so 2.675 rounds to 2.68
        // rather than to the 2.67 its binary value would give.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
