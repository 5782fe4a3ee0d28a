/*
 * Checks that starting the SDK with only the bugly plugin sets the crash reporter's channel,
 * version and app id during onAppCreate. This happens before any Activity exists or init is
 * called.
 */
package com.syrevan.bugly;

import static org.junit.Assert.assertEquals;

import com.syrevan.base.EasySDK;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuglyTest {
    @Test
    public void appStartSetsUpCrashReporter() {
        EasySDK.getInstance().onAppCreate(RuntimeEnvironment.getApplication(), new bugly());
        assertEquals("momoyu", CrashReport.getAppChannel());
        assertEquals("0.9.8", CrashReport.getAppVer());
        assertEquals(BuildConfig.BUGLY_APP_ID, CrashReport.getAppID());
    }
}
