// Stand-in for the Youdao ad SDK's VideoStrategy (not served): how video ads would be played.
package com.youdao.sdk.video;

public interface VideoStrategy {
}
