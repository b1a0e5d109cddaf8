/*
 * Collects device, system and app facts and opens common system screens. A static initializer
 * reads two system properties once, from build.prop below API 26 and otherwise through the hidden
 * SystemProperties.get, and stores them lowercased in shared static fields. The vendor checks and
 * version checks then read those fields. Other helpers build intents for settings, installing APKs
 * and launching apps, read package info, and derive a hardware or device identifier by walking
 * network interfaces. Most methods catch their own exceptions and return an empty, zero or null
 * default.
 */
package app.ui2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permission.PermissionChecker;

@SuppressLint("PrivateApi")
public class DeviceUtils {
    /**
     * Lowercased vendor UI version property; stays null if it is missing or the reflective lookup
     * fails.
     */
    public static String miuiVersionName;
    /**
     * Lowercased build display id, which isFlyme and isVersionAtLeast search; null under the same
     * conditions as miuiVersionName.
     */
    public static String buildDisplayId;

    static {
        // From API 26 on this stays empty, so getSystemProperty always falls through to the
        // reflective call.
        Properties properties = new Properties();
        // Before Android O build.prop can be read directly; otherwise SystemProperties is used via reflection
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fileInputStream);
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        // If the hidden class or method cannot be found, both fields stay null even when
        // build.prop was loaded, because the assignments come after the lookup.
        try {
            Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
            miuiVersionName = getSystemProperty(properties, method, "ro.miui.ui.version.name");
            buildDisplayId = getSystemProperty(properties, method, "ro.build.display.id");
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Despite the name, bar == true hides the bars: the decor stops fitting system windows so
     * content draws under them, then they are hidden. bar == false restores fitting and shows them
     * again.
     */
    public static void setSystemBarsVisible(@NonNull Activity activity, boolean bar) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        WindowCompat.setDecorFitsSystemWindows(window, true ^ bar);
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, decorView);
        // Hidden bars reappear briefly on a swipe from the edge.
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (bar) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * First step of a fallback chain: overlay permission screen, then app details, then the main
     * settings screen. Each step moves on after any exception.
     */
    public static void openOverlayPermissionSettings(@NonNull Context context) {
        try {
            Intent intent = new Intent("android.settings.MANAGE_APP_OVERLAY_PERMISSION");
            // A new task, because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package: URI selects this app's own entry on the settings screen.
            intent.setData(Uri.fromParts("package", context.getApplicationInfo().packageName, null));
            context.startActivity(intent);
        } catch (Exception ignored) {
            openAppDetailsSettings(context);
        }
    }

    public static void openAppDetailsSettings(@NonNull Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", context.getApplicationInfo().packageName, null));
            context.startActivity(intent);
        } catch (Exception ignored) {
            // Last fallback in the chain; openSettings only logs if this fails too.
            openSettings(context);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void openNotificationSettings(@NonNull Context context) {
        // Only ActivityNotFoundException is caught here, so other exceptions from startActivity
        // reach the caller. Below Q the app details screen is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getApplicationInfo().packageName);
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openAppDetailsSettings(context);
            }
        } else {
            openAppDetailsSettings(context);
        }
    }

    public static void openSettings(@NonNull Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMeizuDevice() {
        // Board names are matched exactly and case-sensitively, so both cases are listed; the
        // display-id check covers boards not in the list.
        return isBoardIn(new String[]{"m9", "M9", "mx", "MX"}) || isFlyme();
    }

    public static boolean isFlyme() {
        // buildDisplayId is already lowercased, so a lowercase substring test is enough.
        return !TextUtils.isEmpty(buildDisplayId) && buildDisplayId.contains("flyme");
    }

    /**
     * Strips every non-digit and compares the rest as one integer, e.g. "v12" gives 12, so
     * isMiuiAtLeast(10) is true. A null, empty or digit-free value gives false, and so does a run
     * of digits too long for an int.
     */
    public static boolean isMiuiAtLeast(int miuiVersion) {
        if (TextUtils.isEmpty(miuiVersionName)) return false;
        String digits = miuiVersionName.replaceAll("\\D", "");
        if (digits.isEmpty()) return false;
        try {
            return Integer.parseInt(digits) >= miuiVersion;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Also requires isMeizuDevice(), and any parse failure leaves the result false.
     */
    public static boolean isVersionAtLeast(int majorVerNum, int minorVerNum, int stageVerNum) {
        boolean atLeast = false;
        if (!TextUtils.isEmpty(buildDisplayId) && !buildDisplayId.equals("")) {
            try {
                // Takes the first match of two digit groups, each followed by a dot, then one more
                // digit, e.g. "flyme 6.7.12" yields "6.7.1". Only the first digit of the last part
                // is kept.
                Matcher matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(buildDisplayId);

                if (matcher.find()) {
                    String verName = matcher.group();
                    if (verName.length() > 0) {
                        String[] version = verName.split("\\.");

                        // The first part sets the base result: true when it is at least
                        // majorVerNum.
                        if (version.length >= 1
                                && Integer.parseInt(version[0]) >= majorVerNum) {
                            atLeast = true;
                        } else {
                            atLeast = false;
                        }

                        // The second and third parts can only turn the result on, never off. Each
                        // one does so when its argument is positive and the part is below
                        // majorVerNum.
                        if (version.length >= 2) {
                            if (minorVerNum > 0 && Integer.parseInt(version[1]) < majorVerNum) {
                                atLeast = true;
                            }
                        }

                        if (version.length >= 3) {
                            if (stageVerNum > 0 && Integer.parseInt(version[2]) < majorVerNum) {
                                atLeast = true;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        } else {
            atLeast = false;
        }

        return isMeizuDevice() && atLeast;
    }

    public static boolean isXiaomi() {
        final String manufacturer = Build.MANUFACTURER;
        // Build.MANUFACTURER is compared ignoring case; no lowercasing from the static fields
        // applies here.
        return manufacturer.equalsIgnoreCase("xiaomi");
    }

    @SuppressLint("QueryPermissionsNeeded")
    public static boolean isAppInstalled(@NonNull Context context, @NonNull String pkgName) {
        // Blank names return false without asking PackageManager.
        if (TextHelper.isBlank(pkgName)) return false;
        try {
            // Scans every installed application linearly. Any exception, including a failed query,
            // is treated as not installed.
            List<ApplicationInfo> appList = context.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo info : appList) {
                if (pkgName.equals(info.packageName)) {
                    return true;
                }
            }

        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isBoardIn(String[] unitBoards) {
        // Only exact, case-sensitive matches against Build.BOARD count; an empty array gives
        // false.
        if (Build.BOARD == null)
            return false;

        for (String board : unitBoards) {
            if (Build.BOARD.equals(board))
                return true;
        }
        return false;
    }


    public static boolean isZteC2016() {
        final String deviceModel = Build.MODEL;
        if (deviceModel == null) return false;
        // The model is lowercased first, so any capitalisation of the model string matches.
        return deviceModel.toLowerCase().contains("zte c2016");
    }

    /**
     * Returns "" unless READ_PHONE_STATE is granted. Otherwise it returns the MAC of the interface
     * carrying the first non-loopback IPv4 address, falling back to the first interface with any
     * hardware address. The result can still be "" when neither is found.
     */
    @NonNull
    public static String getDeviceIdentifier(Context context) {
        String deviceId = "";
        if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return deviceId;
        }


        String macAddress = getMacAddress();
        if (!TextHelper.isNotBlank(macAddress)) {
            macAddress = getFallbackMacAddress();
        }
        return macAddress;
    }

    @NonNull
    public static String getMacAddress() {
        String result = "";
        try {
            InetAddress ia = getLocalInetAddress();
            NetworkInterface nwi = NetworkInterface.getByInetAddress(ia);
            byte[] mac = nwi.getHardwareAddress();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF turns a negative byte into 0..255 before hex formatting, e.g.
                // (byte) -1 becomes "ff".
                String sx = Integer.toHexString(mac[i] & 0xFF);
                // 0 + sx concatenates the int 0 with the string, padding one hex digit, e.g. "a"
                // becomes "0a"; the whole string is uppercased afterwards.
                sb.append(sx.length() == 1 ? 0 + sx : sx);
            }
            result = sb.toString().toUpperCase();
        } catch (NullPointerException | SocketException ignored) {
        }
        return result;
    }

    /**
     * 获取移动设备本地IP
     *
     * @return  返回 InetAddress 对象或者 null
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration en_netInterface = NetworkInterface.getNetworkInterfaces(); // 获取所有网络接口
            while (en_netInterface.hasMoreElements()) { // 遍历所有接口
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement(); // 得到每一个网络接口绑定的所有ip
                Enumeration en_ip = ni.getInetAddresses(); // 遍历每一个接口绑定的所有ip
                while (en_ip.hasMoreElements()) {
                    // ip is reset to null for each rejected address, so an interface with only
                    // rejected addresses does not pass its last one to the outer check.
                    ip = (InetAddress) en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (NullPointerException | SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Returns the formatted hardware address of the first interface that has a non-empty one. It
     * returns "" when there is none or the enumeration fails.
     */
    public static String getFallbackMacAddress() {
        String result = "";
        try {
            byte[] mac;
            Enumeration<NetworkInterface> NetworkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (NetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = NetworkInterfaces.nextElement();
                mac = networkInterface.getHardwareAddress();
                result = bytesToMacString(mac);
                if (result != null) {
                    return result;
                }
            }
        } catch (NullPointerException | SocketException e) {
            e.printStackTrace();
            return "";
        }
        return result != null ? result : "";
    }

    /**
     * byte to mac
     */
    public static String bytesToMacString(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;

        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            stringBuilder.append(String.format("%02X:", b));
        }

        final int lenghtIndex = stringBuilder.length();

        if (lenghtIndex > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns 0 if the own package is not found. From API 28 the long code is read, which also
     * holds the major part; earlier releases only have the int field.
     */
    public static long getVersionCode(@NonNull Context context) {
        long appVerCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                appVerCode = packageInfo.getLongVersionCode();
            } else {
                appVerCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVerCode;
    }

    /**
     * "1.0.0" is returned only when the package lookup throws. A null versionName from the
     * manifest is passed through as is.
     */
    public static String getVersionName(@NonNull Context context) {
        String verName = "1.0.0";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * From API 24 a content URI from FileProvider is used, with read and write grants for the
     * installer. The authority packageName + ".fileprovider" must match a declared provider, or
     * getUriForFile throws, and that is only logged. Older releases use a plain file URI.
     */
    public static void installApk(@NonNull Context context, @NonNull File apkFile) {
        try {
            Intent apkIntent = new Intent(Intent.ACTION_VIEW);
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", apkFile);
                apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                apkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                apkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(apkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void installApkFromPath(@NonNull Context context, @NonNull String apkPath) {
        final File apkFile = new File(apkPath);
        installApk(context, apkFile);
    }

    public static void launchApp(@NonNull Context context, @NonNull String pkgName) {
        // Starts a copy of the launch intent PackageManager reports for pkgName; nothing here
        // catches a failure.
        Intent appWakeIntent = new Intent(context.getPackageManager().getLaunchIntentForPackage(pkgName));
        context.startActivity(appWakeIntent);
    }

    @Nullable
    public static String getApkPackageName(@NonNull Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        try {
            // Parses the archive without installing it. It returns null when it cannot be parsed
            // or lacks application info, and logs the exception message, or a fixed text when the
            // message is blank.
            PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                if (appInfo != null) {
                    return appInfo.packageName;
                }
            }
        } catch (Exception e) {
            final String errMsg = TextHelper.isNotBlank(e.getMessage()) ? e.getMessage() : "获取APK安装包异常";
            Log.e("APK INFO", errMsg);
        }
        return null;
    }


    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(@NonNull Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String id;
            // API 28+ reads ANDROID_ID, API 26-27 the IMEI (or "" when null), and older releases
            // getDeviceId. Any exception, for example a missing phone permission, yields "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                id = tm.getImei() != null ? tm.getImei() : "";
            } else {
                id = tm.getDeviceId();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isMiuiV6() {
        // Exact match against the lowercased property value, so the checks for v5 through v9 are
        // mutually exclusive.
        return "v6".equals(miuiVersionName);
    }

    public static boolean isMiuiV5() {
        return "v5".equals(miuiVersionName);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersionName);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersionName);
    }

    public static boolean isMiuiV9() {
        return "v9".equals(miuiVersionName);
    }

    public static boolean hasMiuiVersion() {
        return !TextUtils.isEmpty(miuiVersionName);
    }

    @Nullable
    public static String getSystemProperty(@NonNull Properties properties, Method get, String str) {
        String ret = properties.getProperty(str);
        if (ret == null) {
            try {
                ret = (String) get.invoke(null, new Object[]{str});
            } catch (Exception ignored) {

            }
        }
        return ret != null ? ret.toLowerCase() : ret;
    }

}
