package com.garderel.jplistensimple.entity;

/**
 * Reply of getJpSentence.jsp: the sentences of one lesson, as BiaoriDetail carries them.
 */
public class LessonSenRes extends BiaoriDetail {
}
