/*
 * String constants for the ranking mode parameter, one per accepted mode value.
 */
package com.garderel.jplistensimple.Interface;

/**
 * @title:关于传递的榜单参数的说明:
 * @describe:榜单mode参数可取all、listening、reading、speaking。
 */
public interface RankMode {
    String ALL = "all";
    String LISTENING = "listening";
    String READING = "reading";
    String SPEAKING = "speaking";
}
