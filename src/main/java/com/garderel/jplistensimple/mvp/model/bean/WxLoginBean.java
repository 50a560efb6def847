package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of the WeChat mini-program token calls; no caller reads any of it.
 */
public class WxLoginBean {
}
