/*
 * Marker event without data; receivers act on its type.
 */
package com.garderel.jplistensimple.event;

public class UploadHeadEvent {
}
