package com.garderel.jplistensimple.rank;

/**
 * 暂停播放的事件
 */
public class PauseEvent {
}
