// Stand-in for the Baidu car-navigation guidance-screen settings.
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

public class BNGuideConfig {
    private final Bundle params;

    private BNGuideConfig(Bundle params) { this.params = params; }

    public Bundle getParams() { return params; }

    public static class Builder {
        private Bundle params;

        public Builder params(Bundle params) { this.params = params; return this; }

        public BNGuideConfig build() { return new BNGuideConfig(params); }
    }
}
