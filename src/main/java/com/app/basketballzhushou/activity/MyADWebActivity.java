/*
 * Fills the screen with one WebView that loads the address given in the intent extra web, which
 * the consent dialog's links supply in the tests.
 */
package com.app.basketballzhushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页
 */
public class MyADWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("web"));
    }
}
