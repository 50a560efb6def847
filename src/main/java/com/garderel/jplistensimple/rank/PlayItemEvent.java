/*
 * Event wrapping one Playable item in a public field set by its constructor.
 */
package com.garderel.jplistensimple.rank;

import com.iyuba.play.Playable;

/**
 * 播放的事件
 *
 * @param <T> 对应的实体类型
 */
public class PlayItemEvent<T extends Playable> {
    public T item;
    public PlayItemEvent(T item) {
        this.item = item;
    }
}
