package com.example.oralshow.entity;

/** Reply of UnicomApi protocol 61001 (thumbs up); callers only check the HTTP status. */
public class ThumbsResponse {
}
