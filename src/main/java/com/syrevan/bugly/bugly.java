/*
 * Starts crash reporting when the app is created: onAppCreate builds a user strategy from the
 * build flavor, the version name and the application's package name, then initializes the crash
 * reporter with the configured app id. init reports success to its listener at once, and the other
 * lifecycle hooks do nothing.
 */
package com.syrevan.bugly;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.syrevan.base.EasySDK;
import com.syrevan.base.IPlugin;
import com.syrevan.base.IPluginListener;
import com.tencent.bugly.crashreport.CrashReport;

public class bugly extends IPlugin {
    public static final String TAG = "bugly";
    @Override
    public void onAppCreate() {
        Log.d(TAG, "bugly onAppCreate");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(EasySDK.getInstance().getApplication());
        strategy.setAppChannel(BuildConfig.FLAVOR);
        strategy.setAppVersion(BuildConfig.VERSION_NAME);
        strategy.setAppPackageName(EasySDK.getInstance().getApplication().getPackageName());
        // The strategy built above is passed here, so the channel, version and package settings
        // must be set before this call to take effect.
        CrashReport.initCrashReport(EasySDK.getInstance().getApplication(), BuildConfig.BUGLY_APP_ID, false, strategy);
        Log.d(TAG, "bugly app id " + BuildConfig.BUGLY_APP_ID);
    }

    @Override
    public void init(Activity activity, IPluginListener listener) {
        listener.onInitSucess();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void register() {
    }
}
