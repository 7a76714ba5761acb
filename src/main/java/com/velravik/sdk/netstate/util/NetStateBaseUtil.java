/*
 * Answers questions about the active network using ConnectivityManager, WifiManager and the
 * application context from ContextUtil. On API 23 and later, isAvailable and isConnected switch to
 * the capability-based isConnectedQ29. getNetType, getNetDetailType and the remaining flags read
 * the legacy NetworkInfo from getNetWorkInfo. getNetDetailType puts a mobile subtype into a 2G,
 * 3G, 4G or 5G bucket, and isMobileConnected, isWifiConnected, the receiver and NetStateDetailUtil
 * all build on it.
 */
package com.velravik.sdk.netstate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.constant.NetType;
import com.velravik.sdk.utils.ContextUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络状态基础判断类
 */
public class NetStateBaseUtil {

    /**
     * Null until ContextUtil has a context; getNetWorkInfo checks for that, while the Q29 methods
     * expect it to be set.
     */
    private static Context getContext() {
        return ContextUtil.get().getContext();
    }

    /**
     * Walks every interface and returns the first non-loopback address, IPv4 or IPv6, in
     * enumeration order; it returns an empty string when none is found or the enumeration throws.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 是否可以使用网络
     */
    public static boolean isAvailable() {
        // From API 23 on, "available" and "connected" give the same answer: whether the active
        // network has the internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isConnectedQ29();
        }
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            return info.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * 是否已经连接
     */
    public static boolean isConnected() {
        // Same branch as isAvailable, so both methods agree on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isConnectedQ29();
        }
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            return info.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 是否正在连接或已连接
     *
     * @return true - 表示当前网络处于正在连接或者已连接，false - 表示没有连接
     */
    public static boolean isConnectedOrConnecting() {
        // No API-level switch here: this method always uses the legacy NetworkInfo, unlike
        // isConnected.
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            return info.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean isConnectedQ29() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = manager.getActiveNetwork();
        // Having no active network and having no capabilities for it both count as not connected.
        if (activeNetwork == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) return false;
        Log.i("NetCheckReceiver", "isConnectedQ29: " + capabilities.toString());
        // Only the internet capability is checked, not whether the network has been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 是否移动网络已经连接
     */
    public static boolean isMobileConnected() {
        // 5G counts as mobile here, as in NetStateDetailUtil.isMobile.
        if (isConnected()) {
            // Connectivity comes from isConnected, but the type comes from the legacy NetworkInfo;
            // a connected mobile network whose subtype maps to NONE gives false.
            NetDetailType type = getNetDetailType();
            return type == NetDetailType.MOBILE_2G || type == NetDetailType.MOBILE_3G || type == NetDetailType.MOBILE_4G||type==NetDetailType.MOBILE_5G;
        } else {
            return false;
        }
    }

    /**
     * 是否Wifi已经连接
     */
    public static boolean isWifiConnected() {
        return isConnected() && getNetDetailType() == NetDetailType.WIFI;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean isMobileQ29() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = manager.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) return false;
        // True when the active network uses a cellular transport, whether or not it offers
        // internet.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean isWifiQ29() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = manager.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) return false;
        // True when the active network uses a Wi-Fi transport, whether or not it offers internet.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * 网络是否处于故障转移，获取不到网络信息时返回true
     */
    public static boolean isFailover() {
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            return info.isFailover();
        } else {
            // A missing NetworkInfo counts as failover (true), the opposite default from isRoaming
            // and the connection checks.
            return true;
        }
    }

    /**
     * 网络是否漫游
     */
    public static boolean isRoaming() {
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            return info.isRoaming();
        } else {
            return false;
        }
    }

    public static NetworkInfo getNetWorkInfo() {
        // Null when there is no context; ConnectivityManager also returns null when there is no
        // active network.
        if (getContext() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo();
        } else {
            return null;
        }
    }


    /**
     * Unlike getNetDetailType, this ignores the connection state, so an active Wi-Fi that is not
     * yet connected still gives WIFI. Types that are neither Wi-Fi nor mobile give OTHER.
     */
    public static NetType getNetType() {
        NetworkInfo info = getNetWorkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetType.WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetType.MOBILE;
            } else {
                return NetType.OTHER;
            }
        } else {
            return NetType.NONE;
        }
    }


    /**
     * 获取当前连接网络的详细类型
     */
    public static NetDetailType getNetDetailType() {
        NetworkInfo info = getNetWorkInfo();
        // Only connected networks are classified. Absent or disconnected ones give NONE, and so do
        // connected types that are neither Wi-Fi nor mobile.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetDetailType.WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subName = info.getSubtypeName();
                // Mobile subtypes are bucketed by their TelephonyManager code; for example
                // NETWORK_TYPE_HSPA gives MOBILE_3G and NETWORK_TYPE_LTE gives MOBILE_4G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN: //api<8 : replace by 11
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return NetDetailType.MOBILE_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3g
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // 3.5G
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD: //api<11 ： replace by 14
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: //api<9 : replace by 12
                    // Raw integer codes sit among the named constants; case labels must be
                    // distinct, so each must differ from every constant in this switch.
                    case 15:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return NetDetailType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE: //api<11 : replace by 13
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19:
                        return NetDetailType.MOBILE_4G;
                    case 20:
                        return NetDetailType.MOBILE_5G;
                    // Subtypes not listed fall back to the subtype name. One of the three names
                    // gives MOBILE_3G; anything else gives NONE, so an unrecognised connected
                    // mobile network is reported as no network.
                    default:
                        // 三种3G制式
                        if (subName.equalsIgnoreCase("TD-SCDMA")
                                || subName.equalsIgnoreCase("WCDMA")
                                || subName.equalsIgnoreCase("CDMA2000")) {
                            return NetDetailType.MOBILE_3G;
                        } else {
                            return NetDetailType.NONE;
                        }
                }
            }
        }
        return NetDetailType.NONE;
    }

    /**
     * Uses the caller's context, not the shared one from ContextUtil.
     */
    public static boolean is5GWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        boolean flag = false;
        if (info != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //1.获取下连接的频率，2.47G相关的，一般的都是2.4G，判断下是不是5G
                int frequency = info.getFrequency();
                // Frequencies strictly between 4900 and 5900 MHz count as 5 GHz; for example 5180
                // gives true and 2437 gives false.
                if (frequency > 4900 && frequency < 5900) {
                    // 属于5GHZ信道
                    flag = true;
                }
            } else {
                // WifiInfo reports a decodable SSID wrapped in double quotes, so the first and
                // last characters are cut; a quoted home (6 chars) becomes home. The length check
                // leaves at least one character.
                String ssid = info.getSSID();
                if (ssid != null && ssid.length() > 2) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    // Only the first scan result with a matching SSID is checked; the break stops
                    // the search even when that frequency is not 5 GHz.
                    for (ScanResult result : scanResults) {
                        if (result.SSID.equals(ssid)) {
                            int frequency = result.frequency;
                            if (frequency > 4900 && frequency < 5900) {
                                // 属于5GHZ信道
                                flag = true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return flag;
    }

    @SuppressWarnings("deprecation")
    public static void linkToWifi(final String ssid) {

    }

    /**
     * 整数形式的ip地址转为点分字符串
     */
    private static String int2ip(int ipInt) {
        // The lowest byte is written first; for example 0x0100A8C0 gives 192.168.0.1.
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        // >> extends the sign, but & 0xFF keeps only the top byte, so negative ints still give 0
        // to 255.
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
}
