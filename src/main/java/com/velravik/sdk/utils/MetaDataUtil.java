/*
 * Getters for SDK settings. Most of them read a key from the meta-data in the app's own manifest
 * through one of three private readers, log the value under the MetaDataUtil tag and return it; a
 * few read the Velravik builder instead. The readers differ in how they convert the value and in
 * what they return when it is missing. Each reader fetches ApplicationInfo again on every call, so
 * nothing is cached.
 */
package com.velravik.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velravik.sdk.Velravik;

/**
 * Reads meta-data from the app's own manifest; client id, core code and api type come from the
 * Velravik builder instead.
 */
public class MetaDataUtil {
	private static final String TAG = "MetaDataUtil";

	/**
	 * Manifest meta-data key names; each getter passes one of them to a reader.
	 */
	private static final String APP_KEY = "app_key";

	private static final String CHANNEL_CODE = "channel_code";

	private static final String API_TYPE = "api_type";
	
	private static final String CORE_CODE = "core_code";
	
	private static final String CLIENT_ID = "client_id";
	//是否显示退出
	private static final String EXIT_APP = "exit_customize_app";

	private static final String NEW_ABOUT = "new_about";
	//当系统创建本地存储目录名称
	private static final String STORAGE_PATH = "storage_path";
	//本地存储 是否使用默认，不使用默认登录帐号作为路径名
	private static final String LOCAL_STORAGE = "local_storage";

	private static final String ABOUT_EMAIL = "about_email";

	private static final String SPLASH_LOGO = "splash_logo";

	private static final String SPLASH_COMPANY = "splash_company";

	private static final String LOGIN_SLOGAN = "login_slogan";

	private static final String LOGIN_WELCOM = "login_welcom";
	
	private static final String BUGLY_ID = "bugly_id";
	
	private static final String HUAWEI_AUTH_APPID = "com.huawei.hms.client.appid";

	/**
	 * The Context argument is not read; the value is whatever the Velravik builder was given.
	 */
	public static String getClientId(Context context){return Velravik.get().getBuilder().getClientId();}

	public static String getCoreCode(Context context){return Velravik.get().getBuilder().getEnterpriseCode();}

	public static String getAppKey(Context context) {
		String appKey = MetaDataUtil.getMetaData(context, APP_KEY);
		LogUtil.d(TAG, "AppKey :" + appKey);
		return appKey;
	}
	
	public static String getBuglyId(Context context) {
		String buglyId = MetaDataUtil.getMetaData(context, BUGLY_ID);
		LogUtil.d(TAG, "Bugly id : " + buglyId);
		return buglyId;
	}

	public static String getChannelCode(Context context) {
		String channelCode = MetaDataUtil.getMetaData(context, CHANNEL_CODE);
		LogUtil.d(TAG, "Channel code :" + channelCode);
		return channelCode;
	}

	public static int getApiType(Context context) {
		// The number comes from the builder's api type through getNum; the Context is not
		// consulted.
		int apiType = Velravik.get().getBuilder().getApiType().getNum();
		LogUtil.d(TAG, "Api type :" + apiType);
		return apiType;
	}
	
	public static int getExitString(Context context) {
		// This is read as an int, so a missing key yields 0, while -1 means there was no context
		// or the package lookup failed.
		int exitString = MetaDataUtil.getMetaDataInt(context, EXIT_APP);
		LogUtil.d(TAG, "Core code : " + exitString);
		return exitString;
	}
	
	public static int getAboutString(Context context){
		int newAbout = MetaDataUtil.getMetaDataInt(context,NEW_ABOUT);
		LogUtil.d(TAG,"newAbout :"+newAbout);
		return newAbout;
	}
	/**
	 * 当系统创建本地存储目录名称
	 */
	public static final  String getStoragePath(Context ctx) {
		// This uses the String.valueOf reader, so a numeric manifest value still comes back as
		// text.
		String storagePath = getMetaData(ctx, STORAGE_PATH);
		LogUtil.d(TAG, "storagePath :" + storagePath);
		return storagePath;
	}
	/**
	 * 本地存储 是否使用默认，不使用默认登录帐号作为路径名
	 */
	public static final  String getLocalStorage(Context ctx) {
		String storagePath = getMetaData(ctx, LOCAL_STORAGE);
		LogUtil.d(TAG, "storagePath :" + storagePath);
		return storagePath;
	}
	/**
	 * 关于我们界面邮箱设置
	 */
	public static String getEmailString(Context ctx){
		// This uses getString, which returns null when the key is absent or holds a non-String
		// value, unlike the other String getters here.
		String aboutEmail = getMetaDataString(ctx,ABOUT_EMAIL);
		LogUtil.d(TAG,"aboutEmail :"+aboutEmail);
		return aboutEmail;
	}

	public static int getSplashCompanyImg(Context ctx){
		// The splash and login getters all read ints, so an absent key gives 0 rather than -1.
		int splashCompany = getMetaDataInt(ctx,SPLASH_COMPANY);
		LogUtil.d(TAG,"splashCompany :"+splashCompany);
		return splashCompany;
	}

	public static int getSplashLogo(Context ctx){
		int splashLogo = getMetaDataInt(ctx,SPLASH_LOGO);
		LogUtil.d(TAG,"splashLogo :"+splashLogo);
		return splashLogo;
	}

	public static final int getLoginSlogan(Context ctx){
		int loginSlogan = getMetaDataInt(ctx,LOGIN_SLOGAN);
		LogUtil.d(TAG,"loginSlogan :"+loginSlogan);
		return loginSlogan;
	}

	public static int getLoginWel(Context ctx){
		int loginWel = getMetaDataInt(ctx,LOGIN_WELCOM);
		LogUtil.d(TAG,"loginWelcom :"+loginWel);
		return loginWel;
	}	
	
	/**
	 * Any value type is accepted and converted with String.valueOf, so an absent key yields the
	 * text null rather than null or an empty string. An empty string is returned only when the
	 * context is null, the info is null or the package name is not found.
	 */
	private static String getMetaData(Context context, String key) {
		if (context == null)
			return "";

		PackageManager packageManager = context.getPackageManager();

		LogUtil.d(TAG, "PackageName : " + context.getPackageName());
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (null == applicationInfo)
				return "";
			Bundle metaData = applicationInfo.metaData;
			if (null != metaData) {
				Object appKey = metaData.get(key);
				return String.valueOf(appKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.d(TAG, "NameNotFoundException : " + key);
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Bundle.getInt yields 0 when the key is absent or is not an int. Callers therefore see 0 for
	 * a missing key, and -1 only for a null context, null info or an unknown package.
	 */
	private static int getMetaDataInt(Context context, String key) {
		if (context == null)
			return -1;

		PackageManager packageManager = context.getPackageManager();

		LogUtil.d(TAG, "PackageName : " + context.getPackageName());
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (null == applicationInfo)
				return -1;
			Bundle metaData = applicationInfo.metaData;
			if (null != metaData) {
				return metaData.getInt(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.d(TAG, "NameNotFoundException : " + key);
			e.printStackTrace();
		}
		return -1;
	}


	/**
	 * Returns the raw getString result. That is null when the key is missing or holds another
	 * type, for example a value declared as an integer. An empty string comes back only on the
	 * early failure paths.
	 */
	private static String getMetaDataString(Context context, String key) {
		if (context == null)
			return "";

		PackageManager packageManager = context.getPackageManager();

		LogUtil.d(TAG, "PackageName : " + context.getPackageName());
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (null == applicationInfo)
				return "";
			Bundle metaData = applicationInfo.metaData;
			if (null != metaData) {
				return metaData.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.d(TAG, "NameNotFoundException : " + key);
			e.printStackTrace();
		}
		return "";
	}
}
