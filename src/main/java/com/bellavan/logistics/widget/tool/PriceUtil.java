/*
 * Turns amounts in fen into yuan text with exactly two decimals. Both changeF2Y forms shift the
 * decimal point exactly with BigDecimal. chageY2FDouble divides as a double first.
 */
package com.bellavan.logistics.widget.tool;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description : 金额转换，接口金额以"分"为单位，页面以"元"显示
 */
public class PriceUtil {

    /**
     * 分转元，保留两位小数的纯数字文本，如 12345 → "123.45"，-5 → "-0.05"
     * （结果可再用 Double.valueOf 解析）
     */
    public static String changeF2Y(long amount) {
        // movePointLeft(2) is exact, so setScale only pads: 7 → 0.07 → "0.07".
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转元，金额为文本时使用；空文本按 0 处理
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return changeF2Y(0L);
        }
        // Extra fraction digits are rounded HALF_UP: "12.345" → 0.12345 → "0.12".
        return new BigDecimal(amount.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转元，按 double 计算后保留两位小数，如 30000 → "300.00"
     */
    public static String chageY2FDouble(long amount) {
        // 30000 / 100d = 300.0, then setScale gives "300.00".
        return BigDecimal.valueOf(amount / 100d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
