package com.syrevan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK core. The game calls onAppCreate from its Application's onCreate, init once it has its
 * Activity, then login and handleMessage; each is passed on to the plugins.
 */
public class EasySDK {
    public static final String TAG = "EasySDK";
    private static EasySDK instance;
    private Application application;
    private Activity activity;
    private IPlugin[] plugins = new IPlugin[0];
    private final Map<String, ILogin> loginPlugins = new HashMap<>();

    public static EasySDK getInstance() {
        if (instance == null) {
            instance = new EasySDK();
        }
        return instance;
    }

    public void onAppCreate(Application application, IPlugin... plugins) {
        Log.d(TAG, "onAppCreate");
        this.application = application;
        // No Activity exists yet at app start.
        this.activity = null;
        this.plugins = plugins;
        for (IPlugin plugin : plugins) {
            plugin.register();
            plugin.onAppCreate();
        }
    }

    public void init(Activity activity, IPluginListener listener) {
        this.activity = activity;
        for (IPlugin plugin : plugins) {
            plugin.init(activity, listener);
        }
    }

    public void login(String name, ILoginListener listener) {
        loginPlugins.get(name).login(listener);
    }

    // The first plugin that answers wins; null when none does.
    public IResponse handleMessage(IMessage message) {
        for (IPlugin plugin : plugins) {
            IResponse response = plugin.handleMessage(message);
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    public void addLoginPlugin(String name, ILogin plugin) {
        loginPlugins.put(name, plugin);
    }

    public Application getApplication() {
        return application;
    }

    // The Activity given to init, null before it.
    public Context getContext() {
        return activity;
    }
}
