/*
 * Marker event with no data; its type alone signals the message.
 */
package com.garderel.jplistensimple.event;

public class LoginCompleteEvent {
}
