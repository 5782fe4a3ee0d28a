/*
 * Pins how idlogin derives its uid: the MD5 of the OAID when one is supplied, otherwise the MD5 of
 * ANDROID_ID. For a known bad ANDROID_ID it falls back to the MD5 of a GUID kept in shared
 * preferences.
 */
package com.syrevan.ohayoo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.syrevan.base.EasySDK;
import com.syrevan.base.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdLoginTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // System properties last for the whole JVM, so clearing this keeps one test's OAID from
        // reaching the ANDROID_ID tests.
        System.clearProperty("oaid");
        EasySDK.getInstance().onAppCreate(RuntimeEnvironment.getApplication(), new idlogin());
    }

    /**
     * Any code other than 0 fails the test. A failed login leaves json null, which also throws.
     */
    private String uid() throws Exception {
        Recorder result = new Recorder();
        EasySDK.getInstance().login("idlogin", result);
        assertEquals(0, result.json.getInt("code"));
        return result.json.getString("uid");
    }

    @Test
    public void uidIsMd5OfOaid() throws Exception {
        System.setProperty("oaid", "oaid-1");
        assertEquals(IdHelper.calculateHash("oaid-1", "MD5"), uid());
    }

    @Test
    public void withoutOaidUidIsMd5OfAndroidId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(IdHelper.calculateHash("a1b2c3", "MD5"), uid());
    }

    @Test
    public void knownBadAndroidIdFallsBackToStoredGuid() throws Exception {
        // With this value the uid comes from the stored GUID. The repeated login returns the same
        // uid, which shows the GUID persists.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String uid = uid();
        String guid = app.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", "");
        assertEquals(IdHelper.calculateHash(guid, "MD5"), uid);
        assertEquals(uid, uid());
    }

    @Test
    public void calculateHashGivesLowercaseHexOrEmpty() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", IdHelper.calculateHash("abc", "MD5"));
        assertEquals("", IdHelper.calculateHash("", "MD5"));
        // An unknown algorithm gives an empty string rather than an exception.
        assertEquals("", IdHelper.calculateHash("abc", "NO-SUCH-ALGORITHM"));
    }
}
