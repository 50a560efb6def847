/*
 * Marker event with no fields; its type alone is the message.
 */
package com.garderel.jplistensimple.event;

public class AnswerEvent {
}
