/*
 * onCreate reads the extra, sets the title and the report button, and then calls start(). start()
 * is the hook a subclass overrides to delay play(), and reportListener() is the hook it overrides
 * to swap the report action.
 */
package com.fenretia.tv2016boilerplate;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.kozangmore.sudantv.R;

/**
 * Plays the "channel" extra's url, which is the stream itself (type 0), with a report button.
 */
public class LiveDetailActivity extends Activity {
	ChannelItem channel;
	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_detail);
		// The extra is required: without it, channel is null and setTitle(channel.name) throws.
		channel = (ChannelItem) getIntent().getSerializableExtra("channel");
		setTitle(channel.name);
		videoView = findViewById(R.id.videoView);
		findViewById(R.id.btnReport).setOnClickListener(reportListener());
		start();
	}

	View.OnClickListener reportListener() {
		return new ReportChannelListener(this);
	}

	void start() {
		play();
	}

	/**
	 * This reads channel.url at call time, so a caller that changes the url before calling it
	 * plays the new url.
	 */
	final void play() {
		videoView.setVideoURI(Uri.parse(channel.url));
		videoView.start();
	}
}
