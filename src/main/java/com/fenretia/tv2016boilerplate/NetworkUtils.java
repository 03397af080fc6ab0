package com.fenretia.tv2016boilerplate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.BasicRequestParams;
import unnamed.DefaultRequestClient;
import unnamed.EntityReader;
import unnamed.GetRequest;
import unnamed.ProtocolParams;
import unnamed.ProtocolVersions;
import unnamed.RequestClient;
import unnamed.RequestParams;

public class NetworkUtils {
	// Picks a group number for a new first letter that differs from the current one
	public static int nextGroup(int currentGroupId) {
		int randomInt;
		// The result is always 1..10 and never equals currentGroupId. For example, 1 gives 2, 10
		// gives 9, and 0 may give any value.
		if (currentGroupId == 10) {
			randomInt = 9;
		} else if (currentGroupId == 1) {
			randomInt = 2;
		} else {
			// Math.random() stays below 1, so this draws 1..10. Bumping a match stays within 10
			// because 10 is handled above; for example, 4 drawing 4 becomes 5.
			randomInt = (int) ((Math.random() * 10.0d) + 1.0d);
			if (randomInt == currentGroupId) {
				randomInt++;
			}
		}
		return randomInt;
	}

	/**
	 * Returns null when executing or reading fails. The body is decoded as UTF-8.
	 */
	public static String fetchUrl(String url) {
		String body = null;
		RequestParams params = new BasicRequestParams();
		ProtocolParams.setVersion(params, ProtocolVersions.HTTP_VERSION);
		ProtocolParams.setContentCharset(params, "UTF-8");
		// Sends the request without waiting for a 100-continue reply.
		params.setBoolean("http.protocol.expect-continue", false);
		RequestClient client = new DefaultRequestClient(params);
		GetRequest httpGet = new GetRequest(url);
		try {
			body = EntityReader.readString(client.execute(httpGet).getEntity(), "UTF-8");
		} catch (Exception e) {
		}
		return body;
	}

	public static boolean isNetworkConnected(Activity activity) {
		NetworkInfo netInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// False when there is no active network.
		return netInfo != null && netInfo.isConnected();
	}
}
