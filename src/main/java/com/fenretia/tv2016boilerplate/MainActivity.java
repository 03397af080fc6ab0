/*
 * onCreate queues the home item's action only on a fresh start, and every selected menu id goes to
 * the same runnable, so all screen switching happens in MenuActionRunnable.
 */
package com.fenretia.tv2016boilerplate;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.kozangmore.sudantv.R;

/**
 * Hosts the channel lists in content_frame; each menu item runs MenuActionRunnable.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The home list shows on first opening; a restored activity keeps its fragment.
		if (savedInstanceState == null) {
			// This call is made on the UI thread, so runOnUiThread runs the action at once, still
			// inside onCreate.
			runOnUiThread(new MenuActionRunnable(this, R.id.menu_local));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		runOnUiThread(new MenuActionRunnable(this, item.getItemId()));
		// Every item is reported as handled, whatever its id.
		return true;
	}
}
