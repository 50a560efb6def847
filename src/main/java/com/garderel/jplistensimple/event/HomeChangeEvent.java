package com.garderel.jplistensimple.event;

/**
 * 首页样式改变事件
 */

public class HomeChangeEvent {
}
