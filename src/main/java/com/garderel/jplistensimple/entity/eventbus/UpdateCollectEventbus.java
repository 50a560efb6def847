package com.garderel.jplistensimple.entity.eventbus;

import com.garderel.jplistensimple.entity.Word;

/**
 * Posted when a word was collected or uncollected, so lists showing it follow.
 */
public class UpdateCollectEventbus {
    private final Word word;

    public UpdateCollectEventbus(Word word) {
        this.word = word;
    }

    public Word getWord() {
        return word;
    }
}
