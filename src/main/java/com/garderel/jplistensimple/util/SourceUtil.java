package com.garderel.jplistensimple.util;

/**
 * Topic name of a textbook source (the book's name, e.g. "jp1"), as the collection API takes it.
 */
public class SourceUtil {
    public static String getNameFromSource(int source) {
        return CommonUtils.getLessonSource(source);
    }
}
