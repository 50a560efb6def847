// Stand-in for the maker's micro-course library ImoocManager (not served by the registry): holds the app id the app sets.
package com.iyuba.imooclib;

public class ImoocManager {
    public static String appId;
}
