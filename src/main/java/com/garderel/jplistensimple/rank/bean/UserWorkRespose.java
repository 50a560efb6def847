/*
 * Response wrapper pairing a result flag, message and count with a list of works.
 */
package com.garderel.jplistensimple.rank.bean;

import java.util.List;

public class UserWorkRespose {
    public int count;
    public String message;
    public boolean result;
    public List<SpeakRankWork> data;
}
