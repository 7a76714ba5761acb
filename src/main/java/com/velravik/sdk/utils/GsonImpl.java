/*
 * Implements the Json conversion contract by passing every call to one Gson instance, which is
 * created with default settings when the object is built.
 */
package com.velravik.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonImpl extends Json {

	private Gson gson = new Gson();

	private Gson getGson() {
		if (gson == null) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.disableHtmlEscaping();
			gson = gsonBuilder.create();
		}
		return gson;
	}
	
	@Override
	public String toJson(Object src) {
		return gson.toJson(src);
	}

	@Override
	public <T> T toObject(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}

	@Override
	public <T> T toObject(byte[] json, Class<T> classOfT) {
		// The bytes are decoded with the platform default charset before parsing.
		return gson.fromJson(new String(json), classOfT);
	}
}
