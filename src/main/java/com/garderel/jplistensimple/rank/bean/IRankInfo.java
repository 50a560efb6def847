/*
 * Rank entries expose one display text paired with an image URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

public interface IRankInfo {

    Pair<String, String> getDescriptionInfo();
}
