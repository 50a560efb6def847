/*
 * Turns an array resource into an int array of resource ids, one per entry; the overloads default
 * the fallback id to 0 and can load the TypedArray from a Context first.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ResourcesUtil {
    
    public static int[] fromTypedArray(TypedArray a) {
        return fromTypedArray(a, 0);
    }

    /**
     * Entries that hold no resource reference come back as defValue.
     */
    public static int[] fromTypedArray(TypedArray a, int defValue) {

        final int len = a.length();

        final int[] resIds;
        if (len > 0) {
            resIds = new int[len];
            for (int i = 0; i < len; i ++) {
                resIds[i] = a.getResourceId(i, defValue);
            }
        } else {
            resIds = new int[0];
        }

        // Recycling here means the caller's TypedArray must not be read after this call returns.
        a.recycle();
        return resIds;

    }

    public static int[] fromTypedArray(Context context, int resId) {
        return fromTypedArray(context, resId, 0);
    }

    public static int[] fromTypedArray(Context context, int resId, int defValue) {
        final TypedArray a = context.getResources().obtainTypedArray(resId);
        return fromTypedArray(a, defValue);
    }
    
}
