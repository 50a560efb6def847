package com.example.oralshow.activity.dub;

/**
 * Declared as a field type in DubbingActivity and never used there: recordings are written as AAC
 * by MediaRecordHelper, so nothing is encoded through this class.
 */
public class AudioEncoder {
}
