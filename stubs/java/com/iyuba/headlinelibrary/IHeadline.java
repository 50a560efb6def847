// Stand-in for the maker's headline library IHeadline (not served by the registry): holds the extra evaluation and merge URLs the app sets.
package com.iyuba.headlinelibrary;

public class IHeadline {
    static String extraMseUrl;
    static String extraMergeAudioUrl;

    public static void resetMseUrl() {
        extraMseUrl = null;
        extraMergeAudioUrl = null;
    }

    public static void setExtraMseUrl(String url) {
        extraMseUrl = url;
    }

    public static void setExtraMergeAudioUrl(String url) {
        extraMergeAudioUrl = url;
    }
}
