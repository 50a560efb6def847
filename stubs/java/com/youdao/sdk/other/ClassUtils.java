// Stand-in for the Youdao ad SDK's ClassUtils (not served): whether a class can be loaded.
package com.youdao.sdk.other;

public final class ClassUtils {
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
