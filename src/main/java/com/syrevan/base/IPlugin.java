package com.syrevan.base;

import android.app.Activity;
import android.content.Intent;

/**
 * A plugin of the SDK. EasySDK calls register() then onAppCreate() at app start, and init() once
 * the game has its Activity.
 */
public abstract class IPlugin {
    public abstract void onAppCreate();

    public abstract void init(Activity activity, IPluginListener listener);

    public abstract String getName();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    // Not every plugin has something to release.
    public void onDestroy() {
    }

    public abstract void register();

    // A plugin that answers no message returns null.
    public IResponse handleMessage(IMessage message) {
        return null;
    }
}
