package com.example.oralshow.entity;

/** Replies of the evaluation server. */
public class AiResponse {

    /** Reply of the sentence upload: {"data":{...}}. */
    public static class GetEvaluateResponse {
        public SendEvaluateResponse data;
    }
}
