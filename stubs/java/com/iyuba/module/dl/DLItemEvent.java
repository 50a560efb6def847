// Stand-in for the maker's download module DLItemEvent (not served by the registry): the download list and the tapped index.
package com.iyuba.module.dl;

import java.util.List;

public class DLItemEvent {
    public List<BasicDLPart> items;
    public int position;
}
