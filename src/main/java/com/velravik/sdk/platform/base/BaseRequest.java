/*
 * Holds the fields every platform request carries: command name, request id, device id and paging
 * values. Each constructor chains to the four-argument one. That constructor fills in a random id
 * when none is given and copies a class-wide device id, which the first request loads and
 * setAppDid can replace.
 */
package com.velravik.sdk.platform.base;

import android.content.Context;
import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.utils.PhoneUtil;

import java.util.Random;

public abstract class BaseRequest {
	public String cmd;
	public int request_id;
	public String app_did;
	public int page;
	public int page_size;

	/**
	 * Each subclass implements this to report whether its own fields are valid.
	 */
	public abstract boolean verifyParameters();

	//platform sdk统一的创建方式
	BaseRequest(String cmd) {
		this(cmd, 0, 0);
	}

	/**
	 * Shared by all instances, so once it is set, later constructors copy it into app_did without
	 * asking PhoneUtil again.
	 */
	protected static String appDid;

	protected void setAppDid(String newDeviceId) {
		app_did = newDeviceId;
		appDid = newDeviceId;
		// An empty id falls back to the id PhoneUtil derives from the context, and that fallback
		// is not stored. Only a non-empty id is written to the "Velravik" preferences under key
		// app_did.
		if (TextUtils.isEmpty(app_did)) {
			app_did = PhoneUtil.getUniqueID(Velravik.get().getBuilder().getContext());
			appDid = app_did;
		} else {
			Context ct = Velravik.get().getBuilder().getContext();
			if (ct != null) {
				ct.getSharedPreferences("Velravik", Context.MODE_PRIVATE).edit().putString("app_did", newDeviceId).commit();
			}
		}
	}

	public BaseRequest(String cmd, int request_id) {
		this(cmd, request_id, 0, 0);
	}

	public BaseRequest(String cmd, int page, int page_size) {
		this(cmd, 0, page, page_size);
	}

	public BaseRequest(String cmd, int request_id, int page, int page_size) {
		this.cmd = cmd;
		// Zero means no id was given, so a random value in 0..9999 is used instead; for example,
		// nextInt returning 4821 makes request_id 4821.
		this.request_id = request_id != 0 ? request_id : Math.abs(new Random().nextInt(10000));
		this.page = page;
		this.page_size = page_size;

		if (appDid == null) {
			appDid = PhoneUtil.getAppDid();
		}
		app_did = appDid;
	}
}
