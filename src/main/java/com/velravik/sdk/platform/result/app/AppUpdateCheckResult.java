package com.velravik.sdk.platform.result.app;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.app.AppUpdateCheckResponse;
import com.google.gson.Gson;

import java.util.Map;

/**
 * error: -2 参数校验失败时返回 -1 系统强制升级,用户未存在前返回 -3 服务器内部错误 1 查询到版本更新
 * 
 * has_new: 0 无新版本,新版本是服务器判断当前版本与最新版本
 * 
 * update_method: 0 提示到应用市场更新; 1 全量增量升级
 */
public class AppUpdateCheckResult extends PlatformApiResult<AppUpdateCheckResponse>{
	
	
	/**
	 * Filled only by createBy. Every getter reads from it, so createBy must run before any getter,
	 * or the getter throws NullPointerException.
	 */
	Map<String,Object> map;
	
	String json;
	
	public AppUpdateCheckResult(AppUpdateCheckResponse appUpdateCheckResponse) {
		super(appUpdateCheckResponse);
	}

	/**
	 * 是否静默升级
	 * @return
	 */
	public boolean forceUpdate() {
		// Gson reads every JSON number in a raw Map as a Double, so numeric keys are cast to
		// Number and narrowed with intValue(). A missing key throws NullPointerException.
		return ((Number) map.get("is_force_update")).intValue() == 1;
	}
	
	/**
	 * 获取增量升级包 md5
	 * @return
	 */
	public String getDiffMd5() {
		// String getters cast directly. A key sent as a JSON number would throw
		// ClassCastException, and a missing key returns null.
		return (String) map.get("diff_md5");
	}
	
	/**
	 * 获取增量升级包的 size
	 * @return
	 */
	public String getDiffSize() {
		return (String) map.get("diff_size");
	}
	
	/**
	 * 获取增量升级包
	 * @return
	 */
	public String getDiffUrl() {
		return (String) map.get("diff_url");
	}
	
	/**
	 * 获取全量升级包 md5
	 * @return
	 */
	public String getFullMd5() {
		return (String) map.get("full_md5");
	}
	
	/**
	 * 获取全量升级包 size
	 * @return
	 */
	public String getFullSize() {
		return (String) map.get("full_size");
	}
	
	/**
	 * 获取全量升级包
	 * @return
	 */
	public String getFullUrl() {
		return (String) map.get("full_url");
	}
	
	/**
	 * 获取基础版 md5
	 * @return
	 */
	public String getOldMd5() {
		return (String) map.get("old_md5");
	}
	
	/**
	 * 获取升级日志
	 * @return
	 */
	public String getChangeLog() {
		return (String) map.get("change_log");
	}
	
	/**
	 * 获取应用 channel code
	 * @return
	 */
	public int getChannelCode() {
		return ((Number) map.get("channel_code")).intValue();
	}
	
	/**
	 * 获取应用 id
	 * @return
	 */
	public String getClientId() {
		return (String) map.get("client_id");
	}
	
	/**
	 * 获取应用类型
	 * @return
	 */
	public int getClientType() {
		return ((Number) map.get("client_type")).intValue();
	}
	
	/**
	 * 获取新发布 version code
	 * @return
	 */
	public String getNewVersionCode() {
		return (String) map.get("new_version_code");
	}
	
	/**
	 * 获取新发布 version name
	 * @return
	 */
	public String getNewVersionName() {
		return (String)map.get("new_version_name");
	}
	
	/**
	 * 获取发布时间
	 * @return
	 */
	public String getReleaseTime() {
		return (String)map.get("release_time");
	}
	
	/**
	 * 获取升级方式
	 * @return
	 */
	public int getUpdateMethod() {
		return ((Number) map.get("update_method")).intValue();
	}
	
	/**
	 * 获取应用 package name
	 * @return
	 */
	public String getPackageName() {
		return (String)map.get("package_name");
	}
	
	/**
	 * 是否有新版本
	 * @return
	 */
	public boolean hasNew() {
		return ((Number) map.get("has_new")).intValue() == 1;
	}
	
	/**
	 * 获取 patches
	 * @return
	 */
	public String getPatches() {
		// The key read is "patchs"; it differs from the getter name.
		return (String) map.get("patchs");
	}
	
	
	public String getJson() {
		return json;
	}

	/**
	 * Serialises body back to JSON and reparses it as a raw Map, so the getters can read by key.
	 * json keeps the text for getJson(). A null body becomes "null" and leaves map null.
	 */
	@Override
	public void createBy(AppUpdateCheckResponse response) {
		Gson gson = new Gson();
		json = gson.toJson(response.body);
		map = gson.fromJson(json, Map.class);
	}

}
