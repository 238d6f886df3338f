/*
 * Builds the Accept-Language value for MMS requests once, from the default locale at class load,
 * and starts MmsFetcher on a new thread.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

public class MmsLanguageHeader {

	static final String ACCEPT_LANGUAGE = buildLanguageTag(Locale
			.getDefault());

	public static void startFetch(Context context, ArrayList routeList) {
		new Thread(new MmsFetcher(context, routeList)).start();
	}

	/**
	 * Maps the legacy codes Locale reports for Hebrew, Indonesian and Yiddish to the current ones.
	 */
	private static String normalizeLanguage(String language) {
		if (language != null) {
			if ("iw".equals(language)) {
				language = "he";
			} else if ("in".equals(language)) {
				language = "id";
			} else if ("ji".equals(language)) {
				language = "yi";
			}
		}
		return language;
	}

	private static void appendLanguage(StringBuilder result, Locale locale) {
		String language = normalizeLanguage(locale.getLanguage());
		if (language != null) {
			result.append(language);
			String country = locale.getCountry();
			if (country != null && country.length() > 0) {
				result.append("-").append(country);
			}
		}
	}

	/**
	 * Example: iw_IL gives "he-IL, en-US", fr with no country gives "fr, en-US", and Locale.US
	 * gives only "en-US".
	 */
	private static String buildLanguageTag(Locale locale) {
		StringBuilder result = new StringBuilder();
		appendLanguage(result, locale);
		if (!Locale.US.equals(locale)) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append("en-US");
		}

		return result.toString();
	}
}
