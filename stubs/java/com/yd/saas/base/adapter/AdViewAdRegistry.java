// Stand-in for the yd-saas SDK's AdViewAdRegistry (not served): adapter classes by network key.
package com.yd.saas.base.adapter;

import java.util.HashMap;
import java.util.Map;

public class AdViewAdRegistry {
    private final Map<String, Class<?>> classes = new HashMap<>();

    public void registerClass(String key, Class<?> adapterClass) {
        classes.put(key, adapterClass);
    }
}
