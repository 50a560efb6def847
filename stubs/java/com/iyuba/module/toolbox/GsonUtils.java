// Stand-in for the maker's toolbox GsonUtils (not served by the registry): parses JSON with Gson.
package com.iyuba.module.toolbox;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
