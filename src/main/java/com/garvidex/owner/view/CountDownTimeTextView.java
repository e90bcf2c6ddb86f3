/*
 * Counts down against elapsedRealtime, so changing the wall clock does not shift the end. setTime
 * fixes the end point, and start renders at once and then reschedules itself every second.
 */
package com.garvidex.owner.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文字：显示剩余的天、时、分、秒，每秒刷新，到点后显示 0 并调用 onEnd（可为 null）
 */
public class CountDownTimeTextView extends TextView {

    private long endTime;
    private Runnable onEnd;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
            // For example, 90,061,000 ms left is 90,061 s, shown as "1天01:01:01".
            long seconds = left / 1000;
            setText(String.format(Locale.CHINA, "%d天%02d:%02d:%02d",
                    seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
            // Once left reaches zero no further tick is posted, so onEnd runs at most once per
            // start.
            if (left > 0) {
                postDelayed(this, 1000);
            } else if (onEnd != null) {
                onEnd.run();
            }
        }
    };

    public CountDownTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long millisLeft, Runnable onEnd) {
        this.endTime = SystemClock.elapsedRealtime() + millisLeft;
        this.onEnd = onEnd;
    }

    public void start() {
        // Removing any pending tick first keeps repeated start calls from running two chains at
        // once.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
