// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves. It only
// keeps what the game sets; the app id is kept as it is given.
package com.ss.union.gamecommon;

import com.ss.union.gamecommon.model.PrivacyTime;

public class LGConfig {
    public String appID;
    public int loginMode;
    public String channel;
    public boolean showFailToast;
    public String appName;
    public String appCompanyName;
    public PrivacyTime privacyUpdateTime;
    public PrivacyTime privacyValidTime;
    public String appCompanyRegisterAddress;
    public boolean debug;
    public boolean enableFloatBall;
    public boolean showDefaultLogo;
    public boolean requestNickSystem;

    public static class Builder {
        private final LGConfig config = new LGConfig();

        public Builder appID(String appID) { config.appID = appID; return this; }
        public Builder loginMode(int loginMode) { config.loginMode = loginMode; return this; }
        public Builder mChannel(String channel) { config.channel = channel; return this; }
        public Builder showFailToast(boolean show) { config.showFailToast = show; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder appCompanyName(String name) { config.appCompanyName = name; return this; }
        public Builder appPrivacyTime(PrivacyTime update, PrivacyTime valid) {
            config.privacyUpdateTime = update;
            config.privacyValidTime = valid;
            return this;
        }
        public Builder appCompanyRegisterAddress(String address) { config.appCompanyRegisterAddress = address; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder enableFloatBall(boolean enable) { config.enableFloatBall = enable; return this; }
        public Builder showDefaultLogo(boolean show) { config.showDefaultLogo = show; return this; }
        public Builder requestNickSystem(boolean request) { config.requestNickSystem = request; return this; }

        public LGConfig build() {
            return config;
        }
    }
}
