// Stand-in for the maker's favourites module FavorItemEvent (not served by the registry): the favourites list and the tapped index.
package com.iyuba.module.favor.event;

import com.iyuba.module.favor.data.model.BasicFavorPart;

import java.util.List;

public class FavorItemEvent {
    public List<BasicFavorPart> items;
    public int position;
}
