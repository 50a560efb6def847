/*
 * Position 0 maps to method 0; every other position maps to 1.
 */
package com.garderel.jplistensimple.util;

public class PayMethodHelper {
    public static int mapPositionToMethod(int pos) {
        if (pos == 0) return 0;
        return 1;
    }
}
