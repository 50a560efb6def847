/*
 * Field-less event class used purely as a type signal.
 */
package com.garderel.jplistensimple.event;

public class MediaPauseEventbus {
}
