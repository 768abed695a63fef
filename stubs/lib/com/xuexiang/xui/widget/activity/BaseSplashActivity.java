// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a splash screen. onCreate shows a
// full-screen image view and calls onCreateActivity(); the subclass sets the picture (initSplashView) and calls
// startSplash, after which onSplashFinished() runs once getSplashDurationMillis() has passed (unless the
// activity is destroyed first).
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish = this::onSplashFinished;
    private ImageView mSplashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashView = new ImageView(this);
        mSplashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(mSplashView);
        onCreateActivity();
    }

    protected abstract void onCreateActivity();

    protected abstract void onSplashFinished();

    protected long getSplashDurationMillis() {
        return 1500L;
    }

    protected void initSplashView(int drawableRes) {
        mSplashView.setImageResource(drawableRes);
    }

    /** Starts the wait; with fadeIn the picture fades in over that time. */
    protected void startSplash(boolean fadeIn) {
        long duration = getSplashDurationMillis();
        if (fadeIn) {
            AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
            animation.setDuration(duration);
            mSplashView.startAnimation(animation);
        }
        mHandler.postDelayed(mFinish, duration);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mFinish);
        super.onDestroy();
    }
}
