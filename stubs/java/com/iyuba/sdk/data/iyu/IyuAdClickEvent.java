// Stand-in for the maker's ad SDK IyuAdClickEvent (not served by the registry): a tapped ad and its link.
package com.iyuba.sdk.data.iyu;

public class IyuAdClickEvent {
    public Info info;

    public static class Info {
        public String linkUrl;
    }
}
