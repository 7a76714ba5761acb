/*
 * Exposes an app update check through a map rebuilt from the response body, with one getter per
 * field name. createBy serializes the body to JSON with Gson and parses that JSON back into an
 * untyped Map, so both the raw JSON text and every field are available without a typed model.
 */
package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.AppUpdateCheckResponse;
import com.google.gson.Gson;

import java.util.Map;

public class AppUpdateCheckResult extends PlatformApiResult<AppUpdateCheckResponse> {

    Map<String, Object> map;

    String json;

    @Override
    public void createBy(AppUpdateCheckResponse response) {
        Gson gson = new Gson();
        this.json = gson.toJson(response.body);
        // Gson reads untyped JSON numbers as Double, which is why the numeric getters cast to
        // Number and call intValue; 3.0 becomes 3.
        this.map = gson.fromJson(json, Map.class);
    }

    public AppUpdateCheckResult(AppUpdateCheckResponse response) {
        super(response);
        createBy(response);
    }

    public String getJson() {
        return json;
    }

    public boolean hasNew() {
        // Only the value 1 means an update exists; a missing key makes this and the other numeric
        // getters throw NullPointerException on intValue.
        int hasNew = ((Number) map.get("has_new")).intValue();
        return hasNew == 1;
    }

    public String getChangeLog() {
        return (String) map.get("change_log");
    }

    public int getNewVersionCode() {
        return ((Number) map.get("new_version_code")).intValue();
    }

    public String getNewVersionName() {
        return (String) map.get("new_version_name");
    }

    public String getOldMd5() {
        return (String) map.get("old_md5");
    }

    public String getFullUrl() {
        return (String) map.get("full_url");
    }

    public String getFullMd5() {
        return (String) map.get("full_md5");
    }

    public String getDiffMd5() {
        return (String) map.get("diff_md5");
    }

    public int getFileSize() {
        return ((Number) map.get("file_size")).intValue();
    }

    public String getDiffUrl() {
        return (String) map.get("diff_url");
    }

    public String getPackageName() {
        return (String) map.get("package_name");
    }

    public int getChannelCode() {
        return ((Number) map.get("channel_code")).intValue();
    }

    public boolean forceUpdate() {
        // As with hasNew, the update is forced only when is_force_update is 1.
        int forceUpdate = ((Number) map.get("is_force_update")).intValue();
        return forceUpdate == 1;
    }

    public String getPatches() {
        // The key is spelled patchs in the map, so the getter reads that exact name.
        return (String) map.get("patchs");
    }

    public String getReleaseTime() {
        return (String) map.get("release_time");
    }

    public int getUpdateMethod() {
        return ((Number) map.get("update_method")).intValue();
    }

    public String getClientId() {
        return (String) map.get("client_id");
    }

    public int getClientType() {
        return ((Number) map.get("client_type")).intValue();
    }
}
