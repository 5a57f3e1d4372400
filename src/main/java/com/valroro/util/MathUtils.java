/*
 * Does decimal arithmetic on numbers passed as strings and returns the results as strings. Each
 * arithmetic method runs its inputs through checkNum, so blank input counts as "0", then parses
 * them into BigDecimal. A text that is not a number makes the BigDecimal constructor throw
 * NumberFormatException. The two format methods cut values down to a fixed number of decimals with
 * FLOOR rounding.
 */
package com.valroro.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 描述：计算
 */

public class MathUtils {

    /**
     * Rounds to a whole number with half-up rounding, so "10","3" gives "3" and "5","2" gives "3".
     */
    public static String divide(String num1, String num2) {
        return MathUtils.divide(num1, num2, 0);
    }

    public static String divide(String num1, String num2, int scale) {
        BigDecimal b1 = new BigDecimal(checkNum(num1));
        BigDecimal b2 = new BigDecimal(checkNum(num2));
        // A zero divisor, including a blank one turned into "0", makes BigDecimal throw
        // ArithmeticException.
        return (b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)).toString();// 四舍五入
    }

    public static String multiply(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(checkNum(num1));
        BigDecimal b2 = new BigDecimal(checkNum(num2));
        return (b1.multiply(b2)).toString();
    }

    public static String subtract(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(checkNum(num1));
        BigDecimal b2 = new BigDecimal(checkNum(num2));
        return (b1.subtract(b2)).toString();
    }

    public static String add(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(checkNum(num1));
        BigDecimal b2 = new BigDecimal(checkNum(num2));
        return (b1.add(b2)).toString();
    }

    /**
     * Same product as multiply, but toPlainString never uses exponent form: "0.0001" times "0.001"
     * gives "0.0000001" here and "1E-7" from multiply.
     */
    public static String BigDecimalMultiply(String num1, String num2) {
        BigDecimal b1 = new BigDecimal(checkNum(num1));
        BigDecimal b2 = new BigDecimal(checkNum(num2));
        return (b1.multiply(b2)).toPlainString();
    }

    private static String checkNum(String num) {
        return StringUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * 将数字字符串格式化为3位小数（舍去），空时返回"0.000"
     */
    public static String formatONOTNum(String num) {
        if (StringUtils.isNotEmpty(num)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.000");
            // FLOOR rounds toward negative infinity, so "1.2349" becomes "1.234" and "-1.2341"
            // becomes "-1.235".
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);// 设置小数点后3位，舍去
            return decimalFormat.format(new BigDecimal(num));
        }
        return "0.000";
    }
    public static String formatNum(String num) {
        if (StringUtils.isNotEmpty(num)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);// 设置小数点后2位，舍去
            return decimalFormat.format(new BigDecimal(num));
        }
        return "0.00";
    }

}
