/*
 * Checks plugin wiring through the shared EasySDK singleton. onAppCreate replaces the plugin
 * array, but login names put into the map by earlier tests stay unless they are registered again.
 */
package com.syrevan.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrevan.bugly.bugly;
import com.syrevan.ohayoo.idlogin;
import com.syrevan.ohayoo.ohayoo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EasySDKTest {
    @Test
    public void startRegistersLoginPluginsAndInitReportsEachPlugin() {
        EasySDK sdk = EasySDK.getInstance();
        sdk.onAppCreate(RuntimeEnvironment.getApplication(), new bugly(), new ohayoo(), new idlogin());
        Recorder init = new Recorder();
        sdk.init(Robolectric.buildActivity(Activity.class).get(), init);
        // Three init callbacks are expected before any looper idling, one per plugin.
        assertEquals(Arrays.asList("init", "init", "init"), init.events);

        Recorder ohayooLogin = new Recorder();
        sdk.login("ohayoo", ohayooLogin);
        // Only the count is checked, so a failure callback also passes here. For idlogin, exactly
        // one success is required.
        assertEquals(1, ohayooLogin.events.size());
        Recorder idLogin = new Recorder();
        sdk.login("idlogin", idLogin);
        assertEquals(Arrays.asList("login"), idLogin.events);
    }
}
