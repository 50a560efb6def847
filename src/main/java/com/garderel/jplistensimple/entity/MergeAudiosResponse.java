/*
 * Carries the outcome of an audio merge as an integer result code, a message and the resulting
 * URL.
 */
package com.garderel.jplistensimple.entity;

/**
 * 语音评测返回结果
 */

public class MergeAudiosResponse {
    public int result;
    public String message;
    public String URL;
}
