// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves. Its user
// agrees to the privacy policy, and it signs in a guest whose open id is kept on this device.
package com.ss.union.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.union.gamecommon.LGConfig;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGGlobalLoginCallback;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.login.sdk.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LGSDK {
    public static final String TAG = "LGSDK";
    public static final int ERROR_NO_ACTIVITY = -1001;
    public static final int ERROR_NOT_LOGGED_IN = -1002;
    private static LGConfig config;
    private static boolean initSuccess = false;
    private static User user;
    private static LGPrivacyPolicyCallback privacyPolicyCallback;
    private static LGGlobalLoginCallback globalLoginCallback;
    private static final List<LGSdkInitCallback> initCallbacks = new ArrayList<>();
    private static final Map<String, String> apmTags = new HashMap<>();

    // Init finishes later on the main looper: the privacy policy is agreed, then the init
    // callbacks run.
    public static void init(Context context, LGConfig lgConfig) {
        config = lgConfig;
        initSuccess = false;
        user = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "user agrees, permissions " + privacyPolicyCallback.onUserAgree());
            initSuccess = true;
            for (LGSdkInitCallback callback : initCallbacks) {
                callback.onInitSuccess();
            }
        });
    }

    public static void setPrivacyPolicyCallback(LGPrivacyPolicyCallback callback) {
        privacyPolicyCallback = callback;
    }

    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        initCallbacks.add(callback);
        if (initSuccess) {
            callback.onInitSuccess();
        }
    }

    public static boolean isSdkInitSuccess() {
        return initSuccess;
    }

    public static void addApmTags(String key, String value) {
        apmTags.put(key, value);
    }

    public static void setGlobalLoginCallback(LGGlobalLoginCallback callback) {
        globalLoginCallback = callback;
    }

    // Guest sign-in: the open id stays the same on this device, the token is new each time.
    public static void loginNormal(Context context) {
        if (!(context instanceof Activity)) {
            globalLoginCallback.onFail(new LGException(ERROR_NO_ACTIVITY, "login needs an Activity"), 1);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("lgsdk_guest", Context.MODE_PRIVATE);
        String openId = sp.getString("open_id", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("open_id", openId).apply();
        }
        user = new User(openId, UUID.randomUUID().toString());
        globalLoginCallback.onSuccess(user, 1);
    }

    // Binds the signed-in guest's account.
    public static void bindVisitorAccount(Context context) {
        if (user == null) {
            globalLoginCallback.onFail(new LGException(ERROR_NOT_LOGGED_IN, "no guest is signed in"), 2);
            return;
        }
        globalLoginCallback.onSuccess(user, 2);
    }
}
