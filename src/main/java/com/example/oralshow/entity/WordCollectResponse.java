package com.example.oralshow.entity;

/** Replies of the word book (words/updateWord.jsp). */
public class WordCollectResponse {

    public static class Update {
        private int result;

        /** True when the server accepted the change (result 1). */
        public boolean parse() {
            return result == 1;
        }
    }
}
