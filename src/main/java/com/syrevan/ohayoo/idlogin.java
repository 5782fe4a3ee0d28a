/*
 * Logs in with the hashed device id from IdHelper as the user id. login stores the listener and
 * starts IdHelper, and the result comes back through onIdsValid, which reports a JSON object with
 * code 0 and the id as uid, or through onIdsInValid, which reports failure code -1. register adds
 * this plugin to EasySDK's login plugins under its name.
 */
package com.syrevan.ohayoo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrevan.base.EasySDK;
import com.syrevan.base.ILogin;
import com.syrevan.base.ILoginListener;
import com.syrevan.base.ILogoutListener;
import com.syrevan.base.IPlugin;
import com.syrevan.base.IPluginListener;

import org.json.JSONObject;

public class idlogin extends IPlugin implements  ILogin, IdHelper.AppIdsUpdater {
    public static final String TAG = "idlogin";
    private Context mContext;
    public ILoginListener mLoginListener = null;
    public IdHelper idHelper = new IdHelper(this);
    @Override
    public void login(ILoginListener listener) {
        // Kept in a field because the outcome arrives later through the AppIdsUpdater callbacks; a
        // second login replaces it, so only the latest caller is notified.
        mLoginListener = listener;
        idHelper.getDeviceIds(EasySDK.getInstance().getApplication());
        Log.d(TAG, "idlogin login");
    }
    @Override
    public void logout(ILogoutListener listener) {

    }



    @Override
    public void onAppCreate() {
        Log.d(TAG, "idLogin onAppCreate");
    }

    @Override
    public void init(Activity activity, IPluginListener listener) {
        this.mContext = activity;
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
        EasySDK.getInstance().addLoginPlugin(this.getName(), this);
    }
        public static final String[] REQUIRED_PERMISSIONS = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

    @Override
    public void onIdsValid(String uuid) {
        JSONObject loginJson = new JSONObject();
        try {
            loginJson.put("code", 0);
            loginJson.put("uid", uuid);
            // With no listener set the result is dropped; a JSONException from put is caught and
            // logged below.
            if(mLoginListener != null){
                mLoginListener.onSucess(loginJson);
            }
        }
        catch (Exception e){
            Log.e(TAG,TAG + " " + e.toString());
        }
    }

    @Override
    public void onIdsInValid() {
        if(mLoginListener != null){
            mLoginListener.onFailed(-1,"login id not found");}
    }
}
