package com.garderel.jplistensimple.event;

/**
 * 注销、登出
 */

public class LogoutUserEvent {
}
