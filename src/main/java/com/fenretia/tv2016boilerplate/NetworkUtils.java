/*
 * Helpers shared by the list loaders: a group-number picker, a blocking HTTP GET that returns the
 * body as text or null, and a connectivity check.
 */
package com.fenretia.tv2016boilerplate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class NetworkUtils {
	// Picks a group number for a new first letter that differs from the current one
	public static int nextGroup(int currentGroupId) {
		// The result always lies in 1 to 10 and never equals the argument. For example, 10 gives 9
		// and 1 gives 2. Otherwise a random draw equal to the argument moves up one, so drawing 5
		// for 5 gives 6.
		int randomInt;
		if (currentGroupId == 10) {
			randomInt = 9;
		} else if (currentGroupId == 1) {
			randomInt = 2;
		} else {
			randomInt = (int) ((Math.random() * 10.0d) + 1.0d);
			if (randomInt == currentGroupId) {
				randomInt++;
			}
		}
		return randomInt;
	}

	public static String fetchUrl(String url) {
		String body = null;
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		params.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		HttpClient client = new DefaultHttpClient(params);
		HttpGet httpGet = new HttpGet(url);
		// Any failure, whether in the request or while reading the entity, leaves body null, and
		// callers test for null.
		try {
			body = EntityUtils.toString(client.execute(httpGet).getEntity(), "UTF-8");
		} catch (Exception e) {
		}
		return body;
	}

	public static boolean isNetworkConnected(Activity activity) {
		NetworkInfo netInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active.
		return netInfo != null && netInfo.isConnected();
	}
}
