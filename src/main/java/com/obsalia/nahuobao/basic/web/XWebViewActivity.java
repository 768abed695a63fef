/*
 * Shows the page named by the KEY_URL extra in a WebView built in code and placed in the layout's
 * container. The title bar follows the page title, and a progress bar shows while the page loads.
 * Back first walks the WebView history and then closes the screen, and the WebView is destroyed
 * together with the activity.
 */
package com.obsalia.nahuobao.basic.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 网页：显示 extra "key_url" 的页面，标题取网页标题，返回键先在网页里后退。
 */
public class XWebViewActivity extends AppCompatActivity {

    public static final String KEY_URL = "key_url";

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_activity_web);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(v -> finish());
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // The WebView is created here and added to container, so mWebView is the only handle on
        // it.
        mWebView = new WebView(this);
        FrameLayout container = findViewById(R.id.container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // 协议页是单页应用（地址带 #/），要执行 JS
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the page keep its state in localStorage.
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden once progress reaches 100, and shown again as soon as a new page starts
                // loading below 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // canGoBack is true after the user follows a link inside the page, so back steps through
        // that history before leaving the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Frees the WebView's resources; it must not be used after this.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
