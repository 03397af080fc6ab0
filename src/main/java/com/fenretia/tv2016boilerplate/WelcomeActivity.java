/*
 * onCreate only inflates the layout and starts the task; the screen holds no state of its own, and
 * the task moves the app on to MainActivity.
 */
package com.fenretia.tv2016boilerplate;

import android.app.Activity;
import android.os.Bundle;

import com.kozangmore.sudantv.R;

/**
 * The launcher: shows the app's name while LiveConfigCheckTask reads the config, which then opens
 * MainActivity.
 */
public class WelcomeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		new LiveConfigCheckTask(this).execute();
	}
}
