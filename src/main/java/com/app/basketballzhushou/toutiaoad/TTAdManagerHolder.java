/*
 * Starts the ByteDance open-ad SDK with the csjappid currently held in SplashModle and records the
 * outcome in isinitTTfail; get returns the SDK's ad manager. Call init only after the config is
 * set, since the app id is read at that moment.
 */
package com.app.basketballzhushou.toutiaoad;

import android.content.Context;

import com.app.basketballzhushou.modle.SplashModle;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 初始化
 */
public class TTAdManagerHolder {
    /**
     * False until a fail callback arrives; a later success sets it back.
     */
    public static boolean isinitTTfail;

    public static void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(SplashModle.getSplashModle().getCsjappid())
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                isinitTTfail = false;
            }

            @Override
            public void fail(int code, String msg) {
                isinitTTfail = true;
            }
        });
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
