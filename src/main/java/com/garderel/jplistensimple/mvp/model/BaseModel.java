package com.garderel.jplistensimple.mvp.model;

/**
 * model层基类
 */

public interface BaseModel {
}
