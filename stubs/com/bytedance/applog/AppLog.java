// Stand-in for the analytics SDK, whose files no registry serves. Its server hands out one device
// id; here it is made at random on the first call.
package com.bytedance.applog;

import java.util.UUID;

public class AppLog {
    private static String did;

    public static String getDid() {
        if (did == null) {
            did = UUID.randomUUID().toString();
        }
        return did;
    }
}
