/*
 * Int codes for the unliked (0) and liked (1) thumb states.
 */
package com.example.oralshow.activity.watch;

/**
 * 用来进行点赞的操作
 */
interface ThumbAction {
    int UN_THUMB = 0;
    int THUMB = 1;
}
