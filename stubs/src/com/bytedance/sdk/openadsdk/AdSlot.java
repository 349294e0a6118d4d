// Stand-in for the Pangle ad SDK, which is not served: it shows no real ads and calls no server.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setCodeId(String codeId) {
            adSlot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
