/*
 * Field-less event class; its type alone is the signal.
 */
package com.garderel.jplistensimple.event;

public class YdInterstitialEventbus {
}
