/*
 * Shares one AsyncHttpClient, created when the class loads, with every caller of getInstance.
 */
package com.mygeneral.utils;

import com.loopj.android.http.AsyncHttpClient;

public class AsyncHttpClientUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static AsyncHttpClient getInstance() {
        return client;
    }
}
