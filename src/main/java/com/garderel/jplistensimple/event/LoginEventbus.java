/*
 * Empty event class; receivers react to its type only.
 */
package com.garderel.jplistensimple.event;

public class LoginEventbus {
}
