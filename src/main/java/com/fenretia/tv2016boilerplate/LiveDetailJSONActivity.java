/*
 * Only the two hooks are overridden, so onCreate is unchanged. start() returns at once, and
 * playback begins only when the resolver's result reaches the UI thread.
 */
package com.fenretia.tv2016boilerplate;

import android.view.View;

/**
 * For channels whose url is a JSON list (any type but 0): StreamUrlResolver finds the stream off
 * the UI thread before it plays.
 */
public class LiveDetailJSONActivity extends LiveDetailActivity {
	@Override
	View.OnClickListener reportListener() {
		return new ReportJsonChannelListener(this);
	}

	@Override
	void start() {
		new Thread(new StreamUrlResolver(this)).start();
	}
}
