/*
 * Finds the real stream address for a LiveDetailJSONActivity channel. The channel's url points at
 * a JSON document whose allitems array is indexed by the channel's position, and the chosen item's
 * stream_url replaces channel.url.
 */
package com.fenretia.tv2016boilerplate;

import org.json.JSONArray;
import org.json.JSONObject;

class StreamUrlResolver implements Runnable {
    final LiveDetailJSONActivity activity;
    /**
     * Set only after the new URL is stored, and stays false when fetching or parsing fails.
     */
    boolean resolved;

    StreamUrlResolver(LiveDetailJSONActivity liveDetailJSONActivity) {
        this.activity = liveDetailJSONActivity;
    }

    @Override
    public void run() {
        try {
            String json = NetworkUtils.fetchUrl(this.activity.channel.url);
            JSONArray allArray = new JSONObject(json).getJSONArray("allitems");
            JSONObject itemJson = allArray.getJSONObject(this.activity.channel.position);
            this.activity.channel.url = itemJson.optString("stream_url");
            this.resolved = true;
        } catch (Exception e) {
        }
        // Posted either way: it plays the resolved stream, or shows that resolving failed.
        this.activity.runOnUiThread(new StreamResolvedRunnable(this));
    }
}
