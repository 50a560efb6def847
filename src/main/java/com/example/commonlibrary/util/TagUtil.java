/*
 * String constants that share one common prefix, grouped in an interface with no methods.
 */
package com.example.commonlibrary.util;

public interface TagUtil {
    String TAG ="appdev";
    String COMMON_TAG ="appdev  ";
    String STATISTICSLISTACTIVITY_TAG ="appdev  StatisticsListActivity";
}
