/*
 * Empty event class; its type alone is the whole message.
 */
package com.garderel.jplistensimple.event;

public class PayEventbus {
}
