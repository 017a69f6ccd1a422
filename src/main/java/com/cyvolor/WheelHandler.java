/*
 * Maps message codes to wheel actions on the handler's thread. 1000 redraws, 2000 settles the
 * wheel after a fling through smoothScroll, and 3000 reports the selection. Any other code is
 * ignored.
 */
package com.cyvolor;

import android.os.Handler;
import android.os.Message;

import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

/* 滚轮消息处理 */
public final class WheelHandler extends Handler {
    final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 3000:
                wheelView.notifyItemSelected();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ActionType.FLING);
                break;
        }
    }
}
