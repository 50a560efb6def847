/*
 * Integer codes from 0 to 4 that tell the kinds of user work apart.
 */
package com.garderel.jplistensimple.rank.bean;

public interface UserWorkType {

    int TEXT = 0;
    int VOICE = 1;
    int EVALUATION = 2;
    int DUB = 3;
    int BROADCAST = 4;
}
