package com.garderel.jplistensimple;

/**
 * App-wide flags held in memory for the life of the process.
 */
public class CommonConst {
    /** True until a word screen has run its word-bank update check; set again after a level/book change. */
    public static boolean BOOL_SHOW_UPDATE_PROGRESS = true;
    /** Set by registration so the first login afterwards opens the profile-completion screen. */
    public static boolean IS_REGIST = false;
    /** Profile-completion after an upgrade: both flags must be set before the screen opens. */
    public static boolean UPGRADE_IN_LOGIN = false;
    public static boolean UPGRADE_IN_MAINACTIVITY = false;
    /** Users (comma-separated ids) that have completed the profile, handed to that screen. */
    public static String ALL_USERS;
    /** Date of the daily sentence last shown, read at start. */
    public static String SHOW_DAY_SENTENCE;
}
