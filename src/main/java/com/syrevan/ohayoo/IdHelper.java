/*
 * Derives one hashed client id for the device and hands it to an AppIdsUpdater. getDeviceIds
 * starts the OAID SDK with this object as its listener, and OnSupport either hashes the supplied
 * OAID or walks a fallback chain: IMEI/MEID, the MediaDrm device id, Android ID, a persisted
 * random GUID and a pseudo id built from Build fields. The chain stops at the first non-empty id,
 * which is passed through calculateHash with MD5. The GUID is kept in up to three stores (system
 * settings, a file on external storage, shared preferences), so later runs can read back the same
 * value.
 */
package com.syrevan.ohayoo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.syrevan.base.EasySDK;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

public class IdHelper implements IIdentifierListener {

    public static final String TAG = "IdHelper";
    public static final int HELPER_VERSION_CODE = 20210301;
    /**
     * Receives the outcome of one OnSupport run: each path there makes exactly one call, either
     * onIdsValid with the hex MD5 of the chosen id or onIdsInValid.
     */
    public interface AppIdsUpdater {
        void onIdsValid(String uuid);
        void onIdsInValid();
    }
    private final AppIdsUpdater appIdsUpdater;
    public IdHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater=appIdsUpdater;
    }

    /**
     * The result is delivered through appIdsUpdater, not returned, so callers must have their
     * listener in place before calling this.
     */
    public void getDeviceIds(Context cxt) {

        int errCode = initOaidSdk(cxt);
        // Any init error of the OAID SDK falls back to the other id sources
        if (errCode == MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT) {
            OnSupport(false, null);
        }
        else if (errCode == 1008613) {
            OnSupport(false, null);
        }
        else if (errCode == 1008611) {
            OnSupport(false, null);
        }
        else if (errCode == 1008614) {
            OnSupport(false, null);
        }
        else if (errCode == 1008615) {
            OnSupport(false, null);
        }
        // For any code other than the five above, nothing here calls OnSupport; the id then
        // arrives only if the SDK calls back through the listener registered in initOaidSdk.
        Log.d(TAG, "return value: " + errCode);
    }
    private int initOaidSdk(Context cxt) {

        // Passing this as the IIdentifierListener is what lets the SDK reach OnSupport.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier != null && supplier.isSupported() && !TextUtils.isEmpty(supplier.getOAID())) {
            String oaid = supplier.getOAID();
            String oaidMd5 = calculateHash(oaid, "MD5");
            appIdsUpdater.onIdsValid(oaidMd5);
            Log.d(TAG, "support oaid :" + oaid);
            Log.d(TAG, "md5: " + oaidMd5);
        }
        else {
            // Each source is tried only when all earlier ones came back empty, so a device that
            // yields an IMEI never reaches the GUID step and never writes a GUID.
            String imei = getUniqueID(EasySDK.getInstance().getApplication());
            // The hash is taken before the emptiness check; calculateHash returns "" for null or
            // empty input, so no digest is computed for a missing id.
            String imeiMd5 = calculateHash(imei, "MD5");
            if (!TextUtils.isEmpty(imei)) {
                appIdsUpdater.onIdsValid(imeiMd5);
                Log.d(TAG, "Client id is IMEI: " + imei);
                Log.d(TAG, "md5: " + imeiMd5);
                return;
            }

            String wvId = getWidevineID();
            String wvIdMd5 = calculateHash(wvId, "MD5");
            if (!TextUtils.isEmpty(wvId)) {
                appIdsUpdater.onIdsValid(wvIdMd5);
                Log.d(TAG, "Client id is WidevineID: " + wvId);
                Log.d(TAG, "md5: " + wvIdMd5);
                return;
            }

            String androidID = getAndroidID(EasySDK.getInstance().getApplication());
            String androidIDMd5 = calculateHash(androidID, "MD5");
            if (!TextUtils.isEmpty(androidID)) {
                appIdsUpdater.onIdsValid(androidIDMd5);
                Log.d(TAG, "Client id is AndroidID: " + androidID);
                Log.d(TAG, "md5: " + androidIDMd5);
                return;
            }

            // getGUID may create and save a new random id here as a side effect when no store
            // holds one.
            String guid = getGUID(EasySDK.getInstance().getApplication());
            String guidMd5 = calculateHash(guid, "MD5");
            if (!TextUtils.isEmpty(guid)) {
                appIdsUpdater.onIdsValid(guidMd5);
                Log.d(TAG, "Client id is GUID: " + guid);
                Log.d(TAG, "md5: " + guidMd5);
                return;
            }

            String pid = getPseudoID();
            String pidMd5 = calculateHash(pid, "MD5");
            if (!TextUtils.isEmpty(pid)) {
                appIdsUpdater.onIdsValid(pidMd5);
                Log.d(TAG, "Client id is Pseudo ID: " + pid);
                Log.d(TAG, "md5: " + pidMd5);
                return;
            }
            appIdsUpdater.onIdsInValid();
            Log.d(TAG, "Client id not found");
        }
    }
        private boolean isCertInit = false;
        public boolean isSDKLogOn = true;

        public static final String ASSET_FILE_NAME_CERT = "com.example.oaidtest2.cert.pem";



        /**
         * Appends '\n' after every line read, so a non-empty result always ends in a newline
         * whatever the asset's last line; an IOException is logged and "" is returned instead of
         * throwing, discarding any partial read.
         */
        public static String loadPemFromAssetFile(Context ctx, String assetName) {
            try (InputStream in = ctx.getAssets().open(assetName);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                return sb.toString();
            }
            catch (IOException e) {
                Log.e(TAG, "loadPemFromAssetFile failed");
            }
            return "";
        }






        /**
         * Returns "" without touching the telephony service on API 29 (Q) and above, for a null
         * context, or on API 23+ when READ_PHONE_STATE is not granted; only otherwise is getIMEI
         * called.
         */
        public static String getUniqueID(Context cxt) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.i(TAG, "IMEI/MEID not allowed on Android 10+");
                return "";
            }

            if (cxt == null) {
                return "";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (cxt.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "android.permission.READ_PHONE_STATE not granted");
                    return "";
                }
            }
            return getIMEI(cxt);
        }

        private static String getIMEI(Context cxt) {

            if (cxt == null) {
                return "";
            }
            try {
                // Both Exception and Error are caught below, so a null service, a
                // SecurityException or a linkage Error all end in "" rather than a crash.
                TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
                String id = tm.getImei();
                if (TextUtils.isEmpty(id)) {
                    id = tm.getMeid();
                }
                // Can be null when both getImei and getMeid return null; callers test with
                // TextUtils.isEmpty, which treats null as empty.
                return id;
            }
            catch (Exception e) {
                Log.i(TAG, e.toString());
            }
            catch (Error e) {
                Log.i(TAG, e.toString());
            }
            return "";
        }

        public static String getWidevineID() {

            // A fixed scheme UUID for the MediaDrm session; the device-unique-id property read
            // from it is hex-encoded below.
            final UUID WIDEVINE_UUID = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
            MediaDrm drm = null;
            try {
                drm = new MediaDrm(WIDEVINE_UUID);
                byte[] wvId = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                if (wvId == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : wvId) {
                    // %02x on a byte gives its unsigned two-digit form, e.g. (byte) -1 becomes
                    // "ff", so each byte adds exactly two characters.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
            catch (Exception e) {
                Log.i(TAG, e.toString());
            }
            catch (Error e) {
                Log.i(TAG, e.toString());
            }
            finally {
                // Runs on every exit path, including the early return for a null property and the
                // caught failures, so the MediaDrm object is always released once created.
                if (drm != null) {
                    drm.release();
                }
            }
            return "";
        }

        public static String getAndroidID(Context cxt) {

            if (cxt == null) {
                return "";
            }
            String androidId = Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null value and this one fixed value are both turned into "", so OnSupport falls
            // through to the next source.
            if (androidId == null || "9774d56d682e549c".equals(androidId)) {
                androidId = "";
            }
            return androidId;
        }








        
        
        /**
         * Reads system settings, then the external file, then shared preferences, and returns the
         * first non-empty value; only when all three are empty is a random UUID created and saved
         * to all three. A value found in one store is not copied into the others.
         */
        public static String getGUID(Context cxt) {

            String guid = getUuidFromSystemSettings(cxt);
            if (TextUtils.isEmpty(guid)) {
                guid = getUuidFromExternalStorage(cxt);
            }
            if (TextUtils.isEmpty(guid)) {
                guid = getUuidFromSharedPreferences(cxt);
            }
            if (TextUtils.isEmpty(guid)) {
                guid = UUID.randomUUID().toString();
                Log.i(TAG, "Generate uuid by random: " + guid);
                saveUuidToSharedPreferences(cxt, guid);
                saveUuidToSystemSettings(cxt, guid);
                saveUuidToExternalStorage(cxt, guid);
            }
            return guid;
        }

        private static String getUuidFromSystemSettings(Context cxt) {

            if (cxt == null) {
                return "";
            }
            // Returns null when nothing was saved under this key; getGUID's isEmpty check covers
            // that.
            String uuid = Settings.System.getString(cxt.getContentResolver(), "GUID_uuid");
            Log.i(TAG, "Get uuid from system settings: " + uuid);
            return uuid;
        }

        private static void saveUuidToSystemSettings(Context cxt, String uuid) {

            if (cxt == null) {
                return;
            }
            // On API 23+ the write needs the user-granted settings-write ability checked by
            // canWrite; without it the save is skipped with only a log line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(cxt)) {
                    Log.i(TAG, "android.permission.WRITE_SETTINGS not granted");
                    return;
                }
            }
            try {
                Settings.System.putString(cxt.getContentResolver(), "GUID_uuid", uuid);
                Log.i(TAG, "Save uuid to system settings: " + uuid);
            }
            catch (Exception e) {
                Log.i(TAG, e.toString());
            }
        }

        private static String getUuidFromExternalStorage(Context cxt) {

            if (cxt == null) {
                return "";
            }
            String uuid = "";
            File file = getGuidFile(cxt);
            if (file != null) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // Only the first line is read, and readLine returns null for an empty file; a
                    // missing file throws FileNotFoundException, which is caught and leaves uuid
                    // as "".
                    uuid = reader.readLine();
                }
                catch (Exception e) {
                    Log.i(TAG, e.toString());
                }
            }
            Log.i(TAG, "Get uuid from external storage: " + uuid);
            return uuid;
        }

        private static void saveUuidToExternalStorage(Context cxt, String uuid) {

            if (cxt == null) {
                return;
            }
            File file = getGuidFile(cxt);
            if (file == null) {
                Log.i(TAG, "UUID file in external storage is null");
                return;
            }
            // FileWriter truncates existing content, so the file ends up holding only the new
            // uuid; failures such as a missing parent directory are logged and otherwise ignored.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                if (!file.exists()) {
                    file.createNewFile();
                }
                writer.write(uuid);
                writer.flush();
                Log.i(TAG, "Save uuid to external storage: " + uuid);
            }
            catch (Exception e) {
                Log.i(TAG, e.toString());
            }
        }

        private static File getGuidFile(Context cxt) {

            boolean ok = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Returns null on API 30 (R) and above, for a null context, or on API 23+ without
                // WRITE_EXTERNAL_STORAGE, and also when storage is not mounted; both the read and
                // the save treat null as no file store. Below API 23 no permission check is made.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) || cxt == null || (cxt.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ok = false;
                }
            }
            if (ok && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return new File(Environment.getExternalStorageDirectory(), "Android/.GUID_uuid");
            }
            return null;
        }

        private static void saveUuidToSharedPreferences(Context cxt, String uuid) {

            if (cxt == null) {
                return;
            }
            // Both shared-preference methods use file "GUID" and key "uuid"; apply() writes
            // asynchronously, so a failed write is not reported here.
            SharedPreferences sp = cxt.getSharedPreferences("GUID", Context.MODE_PRIVATE);
            sp.edit().putString("uuid", uuid).apply();
            Log.i(TAG, "Save uuid to shared preferences: " + uuid);
        }

        private static String getUuidFromSharedPreferences(Context cxt) {

            if (cxt == null) {
                return "";
            }
            SharedPreferences sp = cxt.getSharedPreferences("GUID", Context.MODE_PRIVATE);
            String uuid = sp.getString("uuid", "");
            Log.i(TAG, "Get uuid from shared preferences: " + uuid);
            return uuid;
        }

        /**
         * Builds a 15-digit string with one digit per Build field, that field's length modulo 10;
         * e.g. a MODEL of 12 characters contributes "2". Devices whose fields have the same
         * lengths produce the same value.
         */
        public static String getPseudoID() {

            StringBuilder sb = new StringBuilder();
            sb.append(Build.BOARD.length() % 10);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Measures the whole deepToString form, brackets and ", " separators included:
                // "[arm64-v8a, armeabi-v7a]" is 24 characters, giving 4.
                sb.append(Arrays.deepToString(Build.SUPPORTED_ABIS).length() % 10);
            }
            else {
                sb.append(Build.CPU_ABI.length() % 10);
            }
            sb.append(Build.DEVICE.length() % 10);
            sb.append(Build.DISPLAY.length() % 10);
            sb.append(Build.HOST.length() % 10);
            sb.append(Build.ID.length() % 10);
            sb.append(Build.MANUFACTURER.length() % 10);
            sb.append(Build.BRAND.length() % 10);
            sb.append(Build.MODEL.length() % 10);
            sb.append(Build.PRODUCT.length() % 10);
            sb.append(Build.BOOTLOADER.length() % 10);
            sb.append(Build.HARDWARE.length() % 10);
            sb.append(Build.TAGS.length() % 10);
            sb.append(Build.TYPE.length() % 10);
            sb.append(Build.USER.length() % 10);
            return sb.toString();
        }

        /**
         * Returns "" for null or empty input and when getInstance or digest throws; otherwise the
         * digest in lowercase hex, two characters per byte, so MD5 gives 32 characters. getBytes
         * uses the default charset, which on Android is UTF-8.
         */
        public static String calculateHash(String idString, String algorithm) {

            if (TextUtils.isEmpty(idString)) {
                return "";
            }
            try {
                byte[] bytes = idString.getBytes();
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                byte[] digestBytes = messageDigest.digest(bytes);

                StringBuilder sb = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    sb.append(String.format("%02x", digestByte));
                }
                return sb.toString();
            }
            catch (Exception e) {
                Log.i(TAG, e.toString());
            }
            return "";
        }

}
