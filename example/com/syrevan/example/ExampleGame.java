/*
 * Drives the SDK the way a game would, under Robolectric. It registers three plugins at app start,
 * hands them a fully set-up Activity, then idles the main looper so any work the plugins posted
 * there runs. After that it logs in under both names and sends two messages, printing every
 * result. The ohayoo login fails if it runs before that deferred work.
 */
package com.syrevan.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syrevan.base.EasySDK;
import com.syrevan.base.IBindListener;
import com.syrevan.base.ILoginListener;
import com.syrevan.base.MessageGetDeviceIDAppLog;
import com.syrevan.base.MessageVisitorBindAccount;
import com.syrevan.base.ResponseGetDeviceIDAppLog;
import com.syrevan.bugly.bugly;
import com.syrevan.ohayoo.idlogin;
import com.syrevan.ohayoo.ohayoo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's part, run under Robolectric: mvn -q test -Dtest=ExampleGame [-Doaid=...]
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        EasySDK sdk = EasySDK.getInstance();
        // The game's Application.onCreate.
        sdk.onAppCreate(RuntimeEnvironment.getApplication(), new bugly(), new ohayoo(), new idlogin());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same listener goes to every plugin, so "plugin ready" may print once per plugin that
        // reports init.
        sdk.init(activity, () -> System.out.println("plugin ready"));
        // The game waits on its main looper while the SDKs finish starting.
        shadowOf(getMainLooper()).idle();

        // EasySDK.login looks the name up in a map that the plugins fill during register(); an
        // unknown name returns null there and throws NullPointerException.
        sdk.login("ohayoo", printer("ohayoo"));
        sdk.login("idlogin", printer("idlogin"));
        // handleMessage returns the first non-null answer in plugin order. If no plugin answered,
        // response would be null and the next line would throw.
        ResponseGetDeviceIDAppLog response = (ResponseGetDeviceIDAppLog) sdk.handleMessage(new MessageGetDeviceIDAppLog());
        System.out.println("analytics device id: " + response.deviceId);
        // The bind result reaches only this listener. It needs a guest signed in by the ohayoo
        // login above.
        sdk.handleMessage(new MessageVisitorBindAccount(new IBindListener() {
            @Override
            public void onSucess() {
                System.out.println("visitor bind: success");
            }

            @Override
            public void onFailed(int code, String msg) {
                System.out.println("visitor bind failed: " + code + " " + msg);
            }
        }));
    }

    /**
     * One listener per login name, so the printed lines show which plugin answered.
     */
    private static ILoginListener printer(String name) {
        return new ILoginListener() {
            @Override
            public void onSucess(JSONObject result) {
                System.out.println(name + " login: " + result);
            }

            @Override
            public void onFailed(int code, String msg) {
                System.out.println(name + " login failed: " + code + " " + msg);
            }
        };
    }
}
