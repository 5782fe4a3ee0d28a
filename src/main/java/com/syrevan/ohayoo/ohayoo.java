/*
 * Adapts the LGSDK login SDK to the EasySDK plugin interface. onAppCreate configures and starts
 * the SDK, register hands this object to EasySDK as a login plugin, and login or a
 * VISITOR_BIND_ACCOUNT message starts an SDK flow whose outcome arrives later through one global
 * login callback. That callback routes each result by its type either to the caller's login
 * listener or to the pending bind message, both kept in fields between the request and the
 * callback. handleMessage also answers device-id queries from AppLog. The global callback is
 * installed only by login, so login must run before a bind result can reach anyone.
 */
package com.syrevan.ohayoo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.syrevan.base.EasySDK;
import com.syrevan.base.ILogin;
import com.syrevan.base.ILoginListener;
import com.syrevan.base.ILogoutListener;
import com.syrevan.base.IMessage;
import com.syrevan.base.IPlugin;
import com.syrevan.base.IPluginListener;
import com.syrevan.base.IResponse;
import com.syrevan.base.MessageVisitorBindAccount;
import com.syrevan.base.ResponseGetDeviceIDAppLog;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.gamecommon.model.PrivacyTime;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGGlobalLoginCallback;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.login.sdk.model.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ohayoo extends IPlugin implements ILogin {
    public static final String TAG = "ohayoo";
    /**
     * Set by each login call and read by the global callback; a later call replaces it, so only
     * the latest caller hears a login result.
     */
    public ILoginListener mLoginListener = null;
    /**
     * Pending bind request, kept until a type 2 success or failure arrives. A second bind message
     * sent before then overwrites the first, whose listener is never told.
     */
    private MessageVisitorBindAccount messageVisitorBindAccount = null;

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onAppCreate() {
        Log.d(TAG, "ohayoo onAppCreate");
        // Built once in onAppCreate; loginMode -1, the channel and the privacy update and valid
        // dates read from BuildConfig are passed to LGSDK as they are.
        LGConfig config = new LGConfig.Builder()
                .appID("FmxuMOs0Oh8pDi9ZvUxAW11+PWKWeWgOEBVsE+8wNUFXbD1nhm18W0JmLwLvCTgnT3QtZ4Zhcl9TfD9Vr0hAUlh5LXiWNDofDC9SE/MYBQUCPGIL1SU6MAkuL1m9SVNPTy9/JNg6LTATKWUG8hguFh8iLW6WJysBBy9/EP4JAQ8CKSFg12UpW1ArPwGvSUNXWXxsdph3LgAVM2QNwAkdAhkoYCbZCisfEBVkB71DU1NPYi0w2yAzBg4Vfgb8CxQXT3QtZIdgKA0GKTtS/UlFU1QqbDWEM30MUHlpUf5LQVZdeTh2mHcuFj8rfRPWPVNZTy94YtwnPg4COzoX5RNCGQBscgEnaDzAChUI")
                .loginMode(-1)
                .mChannel("momoyu")
                .showFailToast(true)
                .appName("合成与造船")
                .appCompanyName("示例公司")
                .appPrivacyTime(new PrivacyTime(BuildConfig.PRIVACE_UPDATE_TIME_YEAR, BuildConfig.PRIVACE_UPDATE_TIME_MONTH, BuildConfig.PRIVACE_UPDATE_TIME_DAY),
                        new PrivacyTime(BuildConfig.PRIVACE_VALID_TIME_YEAR, BuildConfig.PRIVACE_VALID_TIME_MONTH, BuildConfig.PRIVACE_VALID_TIME_DAY))

                .appCompanyRegisterAddress("示例省示例市示例路1号")
                .debug(false)
                //悬浮球开关
                .enableFloatBall(false)
                //是否展示默认logo页面
                .showDefaultLogo(true).requestNickSystem(true)
                .build();

        // Takes the Application from EasySDK, so EasySDK must already hold it when onAppCreate
        // runs.
        LGSDK.init(EasySDK.getInstance().getApplication(), config);
        LGSDK.setPrivacyPolicyCallback(new LGPrivacyPolicyCallback() {
            @Override
            public List<String> onUserAgree() {
                Log.d(TAG, "onUserAgree");
                // A new list of five permissions is built on each call and handed back to the SDK.
                List<String> permissionList = new ArrayList<>();
                //获取SDK需要使用的权限
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

                return permissionList;
            }
        });

        // login checks isSdkInitSuccess rather than waiting for this callback, so a login made
        // before init completes fails at once.
        LGSDK.addSdkInitCallback(new LGSdkInitCallback() {
            @Override
            public void onInitSuccess() {
                //SDK初始化成功，做自己的一些逻辑
                Log.d(TAG, "onSdkInitSuccess");
                LGSDK.addApmTags("version","0.9.8");
            }
        });

    }

    @Override
    public void register() {
        EasySDK.getInstance().addLoginPlugin(getName(), this);
    }

    @Override
    public void init(Activity activity, IPluginListener listener) {
        // Reports success immediately because all SDK setup already happened in onAppCreate.
        listener.onInitSucess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public IResponse handleMessage(IMessage message) {
        // Only two message types are handled; every other type yields null.
        switch (message.getType()) {

            case GET_DEVICE_ID_APPLOG:
                ResponseGetDeviceIDAppLog response = new ResponseGetDeviceIDAppLog();
                response.deviceId = AppLog.getDid();
                return response;
            case VISITOR_BIND_ACCOUNT:
                // The result comes back through the global login callback as type 2.
                messageVisitorBindAccount = (MessageVisitorBindAccount) message;
                // Returns null at once; the caller learns the outcome only through the listener on
                // the stored message.
                LGSDK.bindVisitorAccount(EasySDK.getInstance().getContext());
                return null;
            default:
                break;
        }
        return null;
    }

    @Override
    public void logout(ILogoutListener listener) {
    }

    @Override
    public void login(ILoginListener listener) {
        Log.d(TAG, "login");
        this.mLoginListener = listener;
        // Installed on every call, before the SDK login, so the callback is in place when the
        // result comes back; each call replaces the previous callback.
        initLoginListener();
        if (LGSDK.isSdkInitSuccess()) {
            LGSDK.loginNormal(EasySDK.getInstance().getContext());
        }else {
            Log.d(TAG,"LGSDK not init sucess");
            // Reported synchronously with code -1, so the listener fires before login returns.
            mLoginListener.onFailed(-1,"LGSDK not init sucess");
        }

    }

    private void initLoginListener() {
        LGSDK.setGlobalLoginCallback(new LGGlobalLoginCallback() {
            @Override
            public void onSuccess(User user, int type) {
                // Type 3 results are only logged; no listener is told.
                switch (type) {
                    case 3: // switch
                        Log.d(TAG, "switch success\n" + user + "--apiLoginType = " + type);
                        break;
                    case 1: // login
                        Log.d(TAG, "login success\n" + user + "--apiLoginType = " + type);
                        // The success payload carries errCode 0, the SDK token under the key code,
                        // and the open id, e.g. {errCode:0, code:<token>, openId:<id>}.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("errCode",0);
                            object.put("code",user.token);
                            object.put("openId",user.open_id);
                            Log.d(TAG, "login result openId: " + user.open_id);
                            if (mLoginListener != null) {
                                mLoginListener.onSucess(object);
                            }
                        } catch (Exception e){
                            Log.e(TAG,e.toString());
                        }
                        break;
                    case 2: // bind
                        Log.d(TAG, "bind success\n" + user + "--apiLoginType = " + type);
                        if (messageVisitorBindAccount != null) {
                            messageVisitorBindAccount.listener.onSucess();
                            // Cleared after notifying so that a later bind result with no new
                            // request is ignored.
                            messageVisitorBindAccount = null;
                        }
                        break;
                }

            }

            @Override
            public void onFail(LGException exception, int type) {
                // Mirrors onSuccess: login failures go to the login listener with the SDK's error
                // code and message, bind failures go to the pending bind message, and switch
                // failures are only logged.
                switch (type) {
                    case 3: // switch
                        Log.d(TAG, "switch onFail:" + exception.getError_code() + ",error Msg: " + exception.getError_msg() + "--apiLoginType = " + type);
                        break;
                    case 1: // login
                        Log.d(TAG, "login onFail:" + exception.getError_code() + ",error Msg: " + exception.getError_msg() + "--apiLoginType = " + type);
                        if (mLoginListener != null) {
                            mLoginListener.onFailed(exception.getError_code(),exception.getError_msg());
                        }
                        break;
                    case 2: // bind
                        Log.d(TAG, "bind onFail:" + exception.getError_code() + ",error Msg: " + exception.getError_msg() + "--apiLoginType = " + type);
                        if (messageVisitorBindAccount != null) {
                            messageVisitorBindAccount.listener.onFailed(exception.getError_code(),exception.getError_msg());
                            // Cleared here too, so each bind request gets exactly one result.
                            messageVisitorBindAccount = null;
                        }
                        break;
                }

            }
        });
    }
}
