/*
 * Shows a web page in a WebView, taking the address and the action-bar title from the launching
 * intent's "title" and "url" extras. onViewInit reads both extras and sets up the bar and the
 * WebView, and sendRequest then loads the stored url, so it relies on onViewInit having run first.
 * Links that start with "tel:" open the dialer instead of loading in the view.
 */
package com.ixralin.life.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.view.ActionBarLogin;

public class BrowserActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    ActionBarLogin mActionBar;
    @BindView(R.id.web)
    WebView mWeb;
    private String title;
    private String url;

    @Override
    protected int bindLayout() {
        return R.layout.activity_browser;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is used, since the screen only loads a page.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onViewInit() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        mActionBar.reset()
                .setTitle(title)
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(v -> onBackPressed());
        // Text zoom is pinned at 100 percent, so the page's text size does not follow the user's
        // font scale.
        mWeb.getSettings().setTextZoom(100);
        mWeb.getSettings().setJavaScriptEnabled(true);// 打开javascript支持
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置web页面不缓存，每次都重新加载
        mWeb.setWebViewClient(new UriWebViewClient());
        mWeb.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void sendRequest() {
        mWeb.loadUrl(url);
    }

    private class UriWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ret;
            // For a "tel:" link the dial screen opens with the number filled in, and returning
            // true tells the WebView that the app has handled the link.
            if (url.startsWith(WebView.SCHEME_TEL)) {
                //当html的超链接为 <a href="tel:"> 返回true 调用自带拨号程序
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                ret = true;
            } else {
                // Every other URL gets the default handling, which returns false and lets the
                // WebView load it itself.
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }
    }
}
