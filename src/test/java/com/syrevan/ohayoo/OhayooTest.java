/*
 * Exercises the ohayoo plugin's login, visitor bind and device id message through EasySDK. Login
 * succeeds only after the main looper has run the startup work and init has supplied an Activity.
 * Bind relies on a guest from an earlier successful login.
 */
package com.syrevan.ohayoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.LGSDK;
import com.syrevan.base.EasySDK;
import com.syrevan.base.MessageGetDeviceIDAppLog;
import com.syrevan.base.MessageVisitorBindAccount;
import com.syrevan.base.Recorder;
import com.syrevan.base.ResponseGetDeviceIDAppLog;
import com.syrevan.bugly.bugly;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OhayooTest {
    private final EasySDK sdk = EasySDK.getInstance();

    @Before
    public void start() {
        // Runs before each test. onAppCreate also clears the stored Activity, so tests that skip
        // init have none.
        sdk.onAppCreate(RuntimeEnvironment.getApplication(), new ohayoo());
    }

    private Recorder login() {
        Recorder result = new Recorder();
        sdk.login("ohayoo", result);
        return result;
    }

    private Recorder bind() {
        Recorder result = new Recorder();
        // Bind answers only through the listener; the returned response must be null.
        assertNull(sdk.handleMessage(new MessageVisitorBindAccount(result)));
        return result;
    }

    @Test
    public void loginAfterSdkInitGivesTokenAndOpenIdAndBindSucceedsOnce() throws Exception {
        sdk.init(Robolectric.buildActivity(Activity.class).get(), new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        Recorder first = login();
        Recorder second = login();
        assertEquals(Arrays.asList("login"), first.events);
        assertEquals(0, first.json.getInt("errCode"));
        // The open id stays the same across logins, while the code field changes each time.
        assertEquals(first.json.getString("openId"), second.json.getString("openId"));
        assertNotEquals(first.json.getString("code"), second.json.getString("code"));

        Recorder bind = bind();
        assertEquals(Arrays.asList("bind"), bind.events);
    }

    @Test
    public void loginBeforeSdkInitFails() {
        assertEquals(Arrays.asList("failed -1 LGSDK not init sucess"), login().events);
    }

    @Test
    public void loginWithoutActivityFailsAndBindThenFails() {
        // Startup runs, but with no Activity login gets the no-activity code. Bind then fails
        // because no guest signed in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed " + LGSDK.ERROR_NO_ACTIVITY + " login needs an Activity"), login().events);
        assertEquals(Arrays.asList("failed " + LGSDK.ERROR_NOT_LOGGED_IN + " no guest is signed in"), bind().events);
    }

    @Test
    public void deviceIdMessageAnswersAnalyticsId() {
        // Bugly comes first here, so it must return null for the message to reach ohayoo.
        sdk.onAppCreate(RuntimeEnvironment.getApplication(), new bugly(), new ohayoo());
        ResponseGetDeviceIDAppLog response = (ResponseGetDeviceIDAppLog) sdk.handleMessage(new MessageGetDeviceIDAppLog());
        assertEquals(AppLog.getDid(), response.deviceId);
    }
}
