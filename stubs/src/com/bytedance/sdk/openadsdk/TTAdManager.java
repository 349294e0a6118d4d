// Stand-in for the Pangle ad SDK, which is not served: it shows no real ads and calls no server.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
