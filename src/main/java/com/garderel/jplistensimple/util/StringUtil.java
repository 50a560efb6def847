/*
 * Returns single matched characters from text: getFirst gives the first digit, ASCII letter or
 * character in the pattern's Unicode range, and isEnglishChar tests for any ASCII letter.
 */
package com.garderel.jplistensimple.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern CHAR_PATTERN = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]");

    public static String getFirst(String text) {
        Matcher m = CHAR_PATTERN.matcher(text);
        // Returns an empty string when the text has no matching character.
        return m.find() ? m.group() : "";
    }

    private static final Pattern EN_CHAR_PATTERN = Pattern.compile("[a-zA-Z]");

    public static boolean isEnglishChar(String text) {
        Matcher m = EN_CHAR_PATTERN.matcher(text);
        return m.find();
    }
}
