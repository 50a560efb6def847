/*
 * Marker event without fields; only its type carries meaning.
 */
package com.garderel.jplistensimple.event;

public class StageChangeEvent {
}
