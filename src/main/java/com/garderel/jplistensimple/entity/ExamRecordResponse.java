/*
 * Three public fields, an int result, a message and an int jiFen, and no logic.
 */
package com.garderel.jplistensimple.entity;

public class ExamRecordResponse {


    public int jiFen;
    public String message;
    public int result;
}
