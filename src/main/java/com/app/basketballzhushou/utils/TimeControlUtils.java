/*
 * Time and version checks against SplashModle, with times counted in whole Unix seconds.
 */
package com.app.basketballzhushou.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.basketballzhushou.modle.SplashModle;

public class TimeControlUtils {
    /** 当前时间，单位秒 */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** 从 time（秒）起是否已过 day 天 */
    public static boolean getTimes(long time, int day) {
        // The 24L keeps the product in long arithmetic; a time stored 90000 s ago with day 1 gives
        // 90000 >= 86400, true, and day 0 is true at once.
        return getCurrentTime() - time >= day * 24L * 60 * 60;
    }

    /** 本应用的版本是否与配置的版本相同 */
    public static boolean VersionControll(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName.equals(SplashModle.getSplashModle().getVersion());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
