// Stand-in for the Pangle ad SDK, which is not served: it shows no real ads and calls no server.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
