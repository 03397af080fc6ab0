/*
 * The app name is URL-encoded before it is appended; for example, build("My App", "u") gives
 * u?app=My+App, because URLEncoder turns spaces into plus signs.
 */
package com.fenretia.tv2016boilerplate;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlBuilder {
	// The config address for this app: url with the app's name as its "app" query parameter
	public static String build(String appName, String url) {
		return url + "?app=" + URLEncoder.encode(appName, StandardCharsets.UTF_8);
	}
}
