/*
 * This runs in Application.onCreate, before any activity starts, so Parse is set up before any
 * ParseQuery runs; the tests reset this static setup after each run.
 */
package com.fenretia.tv2016boilerplate;

import android.app.Application;

import com.kozangmore.sudantv.R;
import com.parse.Parse;

/**
 * Initializes Parse once for the app, from the parse_* string resources.
 */
public class ChannelApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_app_id))
				.clientKey(getString(R.string.parse_client_key))
				.server(getString(R.string.parse_server_url))
				.build());
	}
}
