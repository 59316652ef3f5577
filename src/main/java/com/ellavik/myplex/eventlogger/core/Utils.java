/*
 * Reads device and app facts from Android system services and system properties through three
 * static methods that share no state. getNetworkClass maps the active connection's type and mobile
 * subtype to a coarse label, getUserAgent returns the http.agent property, and getApplicationName
 * resolves the host app's label through the package manager.
 */
package com.ellavik.myplex.eventlogger.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Device and app facts that EventCore.loadBase writes into the base of each event.
 */
public class Utils {

    /**
     * "wifi", "2G", "3G", "4G" or "5G" for the active network, "unknown" for anything else,
     * including no active network.
     */
    public static String getNetworkClass(Context context) {
        // getSystemService can return null, so the next line guards it before asking for the
        // active network.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not connected falls back to "unknown", the same as having
        // no network at all.
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any type other than Wi-Fi or mobile, such as Ethernet or Bluetooth, yields "unknown"
        // without the subtype being read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        // Only mobile connections reach here, and their subtype picks the generation; unlisted
        // subtypes, including NETWORK_TYPE_UNKNOWN, go to the default.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, which is mobile data carried over Wi-Fi, is grouped with LTE as "4G".
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "unknown";
        }
    }

    /**
     * The system's HTTP user agent; null where the system sets none.
     */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * The host app's label from its ApplicationInfo.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
