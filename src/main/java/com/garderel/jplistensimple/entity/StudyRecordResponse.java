package com.garderel.jplistensimple.entity;

/**
 * Reply of a study-record upload; no caller reads it.
 */
public class StudyRecordResponse {
}
