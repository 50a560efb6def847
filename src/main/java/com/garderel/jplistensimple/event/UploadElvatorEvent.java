/*
 * Empty event class; only its type is passed along.
 */
package com.garderel.jplistensimple.event;

public class UploadElvatorEvent {
}
