/*
 * Saves, clears and lists plugin auth info for a Context, and declares short lowercase string keys
 * as constants. saveAuthInfo takes an access token, a refresh token and the PluginAuthInfo, and
 * getAuthInfoList returns the stored entries.
 */
package app.util.plugin;

import android.content.Context;

import com.garviza.plugin.domain.model.PluginAuthInfo;

import java.util.ArrayList;

public interface PluginManager {

    String HQ9S = "hq9s";
    String HQ5S = "hq5s";
    String C314 = "c314";
    String GD = "gd";
    String HQ8 = "hq8";
    String DZ = "dz";
    String HQ3 = "hq3";
    String HQ3S = "hq3s";
    String RQ3L = "rq3l";


    void saveAuthInfo(Context context, String accessToken, String refreshToken, PluginAuthInfo pluginAuthInfo);

    void clearAuthInfo(Context context);

    ArrayList<PluginAuthInfo> getAuthInfoList(Context context);
}
