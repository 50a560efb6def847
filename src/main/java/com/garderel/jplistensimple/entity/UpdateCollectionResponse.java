package com.garderel.jplistensimple.entity;

/**
 * Reply of updateWordCollect.jsp: result "1" when the word was added to or removed from the
 * user's collection.
 */
public class UpdateCollectionResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
