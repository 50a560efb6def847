/*
 * Receives text that a TextPage hands over when its popup is tapped.
 */
package com.garderel.jplistensimple.view.subtitle;

public interface TextPageSelectTextCallBack {
    public void selectTextEvent(String text);
    public void selectParagraph(int line);
}
