// Stand-in for the Youdao ad SDK's LoadPath (not served): the steps a splash load went through, as OR-ed bit flags.
package com.youdao.sdk.other;

public class LoadPath {
    private int value;

    public void record(int flags) {
        value |= flags;
    }

    public int value() {
        return value;
    }
}
