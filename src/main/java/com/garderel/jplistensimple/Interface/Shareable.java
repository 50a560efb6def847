/*
 * Getters that a shareable item implements to supply its link, title, image, texts and audio.
 */
package com.garderel.jplistensimple.Interface;

public interface Shareable {
    String getShareUrl();

    String getShareTitle();

    String getShareImageUrl();

    String getShareShortText();

    String getShareLongText();

    String getShareAudioUrl();
}
