package com.garderel.jplistensimple.entity;

/**
 * Reply of jpsGetVersion with the book as the source query: the same lesson-version list as
 * BiaoriVersion.
 */
public class LessonVersionRes extends BiaoriVersion {
}
