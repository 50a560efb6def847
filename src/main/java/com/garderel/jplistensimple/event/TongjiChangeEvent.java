/*
 * Data-free event class whose type is the signal.
 */
package com.garderel.jplistensimple.event;

public class TongjiChangeEvent {
}
