// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves.
package com.ss.union.login.sdk.callback;

public interface LGSdkInitCallback {
    void onInitSuccess();
}
