// Stand-in for the Youdao ad SDK's DefaultVideoStrategy (not served): the default video strategy.
package com.youdao.sdk.video;

public class DefaultVideoStrategy implements VideoStrategy {
}
