package com.zenmemex.chatroom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;
import com.umeng.commonsdk.UMConfigure;
import com.zenmemex.chatroom.event.ExitNewAppEvent;
import com.zenmemex.chatroom.msg.activity.ImageGridActivity;
import com.zenmemex.chatroom.msg.option.DefaultImagePickerOption;
import com.zenmemex.chatroom.msg.option.ImagePickerOption;
import com.zenmemex.chatroom.msg.share.ImagePicker;
import com.zenmemex.chatroom.utils.android7.FileProvider7;

import java.io.File;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Device facts for the request base params, keyboard, dates, image picking and APK install.
 * Device getters answer "" rather than throw when a permission or service is missing.
 */
public class UtilsHelper {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    // ---------------- device ----------------

    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interface: unknown
        }
        return "";
    }

    public static String getWifiMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** The UMENG_CHANNEL meta-data of the manifest, "" when absent. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** "wifi", "mobile", another type name, or "none" without a connection. */
    public static String getNetWorkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return "none";
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
            return info.getTypeName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidid(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The base params of every request (the key set of BaseService.getBaseParams). */
    public static HashMap<String, String> getBaseParams(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_root", isRooted() ? "1" : "0");
        params.put("imei", getImei(context));
        params.put("mac", getMacAddress(context));
        params.put("wifi_mac", getWifiMac(context));
        params.put("is_emulator", isEmulator(context) ? "1" : "0");
        params.put("channel", getChannel(context));
        params.put("carrier", getOperatorName(context));
        params.put("net", getNetWorkType(context));
        params.put("android_ver", getSystemVersion());
        params.put("brand", getDeviceBrand());
        params.put("version_code", String.valueOf(getVersionCode(context)));
        params.put("version_name", getVersionName(context));
        params.put("package_name", AppUtils.getAppPackageName());
        params.put("os", "android");
        params.put("android_id", getAndroidid(context));
        params.put("umidstring", UMConfigure.getUMIDString(context));
        params.put("timer", System.nanoTime() + "");
        return params;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---------------- text and keyboard ----------------

    /** Removes every whitespace character: " 1 2\n" gives "12". */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    public static void hideIMM(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** True when the soft keyboard covers the lower part of the activity's window. */
    public static boolean isInputMethodShowing(Activity activity) {
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    public static boolean getIMMStatus(Activity activity) {
        return isInputMethodShowing(activity);
    }

    // ---------------- dates ----------------

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeCurrent() {
        return format(DATE_TIME, new Date());
    }

    /** Now as "yyyyMMddHHmmss". */
    public static String getTimeCurrentDta() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** Whether a "yyyy-MM-dd ..." time is today. */
    public static boolean isToday(String time) {
        return time != null && time.startsWith(format(DATE, new Date()));
    }

    /** The date seven days before a "yyyy-MM-dd" date, same format. */
    public static String getSevendate(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(DATE, Locale.getDefault()).parse(date));
            c.add(Calendar.DAY_OF_MONTH, -7);
            return format(DATE, c.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whole calendar days from start to end; negative when end is before start. */
    public static long getTimeDistance(Date start, Date end) {
        return Math.round((dayStart(end) - dayStart(start)) / (double) DAY);
    }

    /** "yyyy-MM-dd" of start and the following days, days + 1 entries. */
    public static List<String> getDateList(Date start, int days) {
        List<String> list = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        for (int i = 0; i <= days; i++) {
            list.add(format(DATE, c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** Time left until a "yyyy-MM-dd HH:mm:ss" expiry, e.g. "3天5小时"; "已过期" once past. */
    public static String dateDiff(String expires) {
        try {
            long diff = new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(expires).getTime()
                    - System.currentTimeMillis();
            if (diff <= 0) {
                return "已过期";
            }
            long days = diff / DAY;
            long hours = diff % DAY / (60 * 60 * 1000);
            long minutes = diff % (60 * 60 * 1000) / (60 * 1000);
            if (days > 0) return days + "天" + hours + "小时";
            if (hours > 0) return hours + "小时" + minutes + "分钟";
            return Math.max(minutes, 1) + "分钟";
        } catch (Exception e) {
            return expires == null ? "" : expires;
        }
    }

    public static boolean isMd5Format(String md5) {
        return md5 != null && md5.matches("[0-9a-f]{32}");
    }

    // ---------------- image picking ----------------

    private static void selectOneImage(Activity activity, int requestCode) {
        ImagePickerOption option = DefaultImagePickerOption.getInstance().setCrop(false);
        option.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(false)
                .setSelectMax(1)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(option);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /** Avatar / report image: one image, returned in "extra_result_items". */
    public static void selectImageFromAlbum(Activity activity, int requestCode) {
        selectOneImage(activity, requestCode);
    }

    /** Album photo. */
    public static void selectImageFromAlbumBk(Activity activity, int requestCode) {
        selectOneImage(activity, requestCode);
    }

    /** Room background. */
    public static void selectImageFromAlbumBk3(Activity activity, int requestCode) {
        selectOneImage(activity, requestCode);
    }

    private static File appDir(Context context, String type, String fallback) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), fallback);
        }
        dir.mkdirs();
        return dir;
    }

    public static String getCropImageLocal(Context context) {
        return new File(appDir(context, Environment.DIRECTORY_PICTURES, "pictures"), "crop_icon.jpg")
                .getAbsolutePath();
    }

    // ---------------- APK update ----------------

    public static String getApkDownloadPath(Context context) {
        return appDir(context, Environment.DIRECTORY_DOWNLOADS, "download").getAbsolutePath();
    }

    /** Android O: the "install unknown apps" settings page of this app. */
    public static void startInstallPermissionSettingActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileProvider7.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", file, true);
        context.startActivity(intent);
    }

    /** Closes every screen (each BaseActivity finishes on ExitNewAppEvent). */
    public static void Exit(Context context) {
        EventUtil.post(new ExitNewAppEvent());
    }
}
