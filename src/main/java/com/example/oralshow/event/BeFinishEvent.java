/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.example.oralshow.event;

public class BeFinishEvent {
}
