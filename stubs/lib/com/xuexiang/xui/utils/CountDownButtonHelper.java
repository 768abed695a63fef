// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: counts a "get code" button down.
// start() disables the view and shows the seconds left ("60s", "59s" ...); when the time is up (or on cancel)
// the view gets its text back and is enabled again.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class CountDownButtonHelper {
    private final TextView mView;
    private final CharSequence mOriginalText;
    private final CountDownTimer mTimer;

    public CountDownButtonHelper(TextView view, int seconds) {
        mView = view;
        mOriginalText = view.getText();
        mTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.setText(String.format(Locale.getDefault(), "%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        mView.setEnabled(false);
        mTimer.start();
    }

    public void cancel() {
        mTimer.cancel();
        reset();
    }

    /** Stops the countdown for good (e.g. when the screen closes). */
    public void recycle() {
        mTimer.cancel();
    }

    private void reset() {
        mView.setText(mOriginalText);
        mView.setEnabled(true);
    }
}
