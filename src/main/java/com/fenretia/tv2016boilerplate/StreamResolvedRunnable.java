/*
 * resolved and activity are read from the resolver only when this runs, so both must be set before
 * it is posted. On success play() takes the url from the channel; on failure nothing plays and
 * only a short toast shows.
 */
package com.fenretia.tv2016boilerplate;

import android.widget.Toast;

/**
 * Posted by StreamUrlResolver to the UI thread: plays the resolved url, or tells that it failed.
 */
class StreamResolvedRunnable implements Runnable {
    final StreamUrlResolver parent;

    StreamResolvedRunnable(StreamUrlResolver streamUrlResolver) {
        this.parent = streamUrlResolver;
    }

    @Override
    public void run() {
        if (this.parent.resolved) {
            this.parent.activity.play();
        } else {
            Toast.makeText(this.parent.activity, "Could not load the channel", Toast.LENGTH_SHORT).show();
        }
    }
}
