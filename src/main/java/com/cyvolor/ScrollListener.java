package com.cyvolor;

public interface ScrollListener {

    void onScrollStart();   // 滑动开始

    /**
     * Counterpart of onScrollStart, called when scrolling stops.
     */
    void onScrollEnd();
}
