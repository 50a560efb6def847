// Stand-in for the maker's CommonVars (not served by the registry): holds the server domains the app sets.
package com.iyuba.module.commonvar;

public class CommonVars {
    public static String domain;
    public static String domainLong;
}
