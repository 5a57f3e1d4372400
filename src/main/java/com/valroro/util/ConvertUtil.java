/*
 * Both static parsers trim their input and fall back to the caller's default for null, blank or
 * unparseable text, so neither lets a NumberFormatException escape.
 */
package com.valroro.util;

/**
 * 字符串转数字，转不了时给默认值
 */
public class ConvertUtil {

    public static int convertToInt(String value, int defaultValue) {
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // Integer.parseInt rejects both "360.00" and values beyond int range, and both then go
            // to the double fallback.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // "360.00" and the like: the whole part.
            try {
                // intValue truncates toward zero and saturates: "-7.9" gives -7 and "1e12" gives
                // Integer.MAX_VALUE.
                return Double.valueOf(value.trim()).intValue();
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static double convertToDouble(String value, double defaultValue) {
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // Accepts forms such as "1e3", "NaN" and "Infinity", which come back as values rather
            // than the default.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
