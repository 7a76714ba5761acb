/*
 * Static helpers built on Android's package and activity managers. They report whether a package
 * is installed or a named process is running, and build an intent that opens an APK file with the
 * system installer.
 */
package com.velravik.cloud.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

public class AppChecker {

	public static boolean isPackageInstalled(Context context, String pkgName) {
		// An empty or null name returns false without querying the package manager.
		if (TextUtils.isEmpty(pkgName)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		// Flag 0 requests basic package info only; the list is scanned in order for an exact
		// package-name match.
		List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
		for (PackageInfo packageInfo : packageinfos) {
			String installPkg = packageInfo.packageName;
			if (pkgName.equals(installPkg)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWeChatInstalled(Context context) {

		// Same scan as isPackageInstalled, with a fixed package name instead of a parameter.
		String packageName = "com.tencent.mm";

		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
		for (PackageInfo packageInfo : packageinfos) {
			String installPkg = packageInfo.packageName;
			if (packageName.equals(installPkg)) {
				return true;
			}
		}
		return false;

	}

	public static boolean isAlipayInstalled( Context context) {

		// Same scan again, with a different fixed package name.
		String packageName = "com.eg.android.AlipayGphone";
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
		for (PackageInfo packageInfo : packageinfos) {
			String installPkg = packageInfo.packageName;
			if (packageName.equals(installPkg)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isProcessRunning(Context context, String pkgName) {
		if (TextUtils.isEmpty(pkgName)) {
			return false;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Matching is on processName, which equals the package name for an app's default process
		// but differs for processes declared with a custom name.
		List<ActivityManager.RunningAppProcessInfo> runAppList = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : runAppList) {
			if (pkgName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	public static Intent createInstallIntent(File apkFile) {
		// 普通安装
		Uri uri = Uri.fromFile(apkFile);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent be started from a non-Activity context such as an application
		// context.
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The APK MIME type routes the intent to the system package installer.
		installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		return installIntent;
	}

}
