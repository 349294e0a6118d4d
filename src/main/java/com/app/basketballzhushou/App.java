/*
 * Initialises SharedPreUtils at process start, before any activity reads or writes preferences.
 */
package com.app.basketballzhushou;

import android.app.Application;

import com.utilslib.utils.SharedPreUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
    }
}
