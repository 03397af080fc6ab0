package com.fenretia.tv2016boilerplate;

/**
 * Posted by StreamUrlResolver to the UI thread: plays the channel's (resolved) url.
 */
class StreamResolvedRunnable implements Runnable {
    final StreamUrlResolver parent;

    StreamResolvedRunnable(StreamUrlResolver streamUrlResolver) {
        this.parent = streamUrlResolver;
    }

    @Override
    public void run() {
        this.parent.activity.play();
    }
}
