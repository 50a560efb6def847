/*
 * Holds a QQ number with a key and a message as plain public Strings.
 */
package com.garderel.jplistensimple.entity;

public class QQBean {

    public String QQ;
    public String key;
    public String message;
}
