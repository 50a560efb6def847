// Stand-in for the maker's player module Playable (not served by the registry): marks an item the player can play.
package com.iyuba.play;

public interface Playable {
}
