package com.app.basketballzhushou.activity;

import android.app.Activity;

/**
 * 主页
 */
public class MainActivity1 extends Activity {
}
