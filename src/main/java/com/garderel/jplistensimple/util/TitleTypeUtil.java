/*
 * Turns numeric question-type codes, second counts and year or year-month strings into display
 * text.
 */
package com.garderel.jplistensimple.util;

public class TitleTypeUtil {
    /**
     * Codes 301 to 303 share one label, and any code not listed, such as 305, yields an empty
     * string.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 301:
            case 302:
            case 303:
                return "パート 1";
            case 304:
                return "パート 2";
            case 306:
                return "課題理解";
            case 307:
                return "ポイント理解";
            case 308:
                return "概要理解";
            case 309:
                return "応答問題";
            case 310:
                return "総合理解";
            default:
                return "";

        }
    }

    /**
     * For example, 125 gives 2 minutes and 5 seconds ("2分5秒"), while 45 gives only "45秒".
     */
    public static String transTime(int totalTime) {
        int m = totalTime / 60;
        int s = totalTime % 60;
        if (m > 0) {
            return m + "分" + s + "秒";
        } else {
            return s + "秒";
        }
    }

    public static String getPackName(String month) {
        if (month.length() == 4) {
            return month + "年";
        } else if (month.length() == 6) {
            // parseInt drops a leading zero from the month digits, so "05" becomes 5, and
            // non-digit characters throw NumberFormatException.
            return month.substring(0, 4) + "年" + Integer.parseInt(month.substring(4, 6)) + "月";
        }
        // Lengths other than 4 or 6 are returned unchanged.
        return month;

    }
}
