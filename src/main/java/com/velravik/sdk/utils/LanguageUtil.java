/*
 * Reduces the device locale to one of the language tags the SDK supports, with English as the
 * default. It also tells whether the system language is Chinese, from either a Context or a
 * Locale.
 */
package com.velravik.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtil {
	public static String getCurrentSystemLanguage(Context context) {
	    Configuration conf = context.getResources().getConfiguration();
	    Locale locale = conf.locale;
        String languageCode = locale.getLanguage();
        String country = locale.getCountry();
        // Language codes are compared case-insensitively. Any language outside this list, such as
        // pt, reaches the final branch and yields en.
        if (languageCode.equalsIgnoreCase("ja")) {
            return "ja";
        } else if (languageCode.equalsIgnoreCase("en")) {
            return "en";
        } else if (languageCode.equalsIgnoreCase("ko")) {
            return "ko";
        } else if (languageCode.equalsIgnoreCase("fr")) {
            return "fr";
        } else if (languageCode.equalsIgnoreCase("es")) {
            return "es";
        } else if (languageCode.equalsIgnoreCase("it")) {
            return "it";
        } else if (languageCode.equalsIgnoreCase("ru")) {
            return "ru";
        } else if (languageCode.equalsIgnoreCase("pl")) {
            return "pl";
        } else if (languageCode.equalsIgnoreCase("de")) {
            return "de";
        } else if (languageCode.equalsIgnoreCase("cs")) {
            return "cs";
        } else if (languageCode.equalsIgnoreCase("zh")) {
            // Only the country CN gives zh-Hans. Every other Chinese locale, such as zh_TW, zh_HK
            // or zh with no country, gives zh-Hant.
            if (country.equalsIgnoreCase("CN")) {
                return "zh-Hans";
            } else {
                return "zh-Hant";
            }
        } else {
            return "en";
        }
    }
	
	/**
	 * 当前系统语言是否是中文
	 */
	public static boolean isChineseSystem(Context context){
	    // The country is ignored, so zh_CN and zh_TW both count as Chinese.
	    String languageCode = context.getResources().getConfiguration().locale.getLanguage();
	    if (languageCode.equalsIgnoreCase("zh")) {
	    	return true;
	    }
		return false;
	}
	
	public static boolean isChineseSystem(Locale locale) {
		return locale.getLanguage().equalsIgnoreCase("zh");
	}
}
