// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves.
package com.ss.union.login.sdk.callback;

import java.util.List;

public interface LGPrivacyPolicyCallback {
    // Called when the user accepts the privacy policy; returns the permissions to ask for.
    List<String> onUserAgree();
}
