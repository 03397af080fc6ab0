/*
 * Downloads a JSON array of channels for LiveFragment in the background and shows it on the UI
 * thread. The field names for title and stream URL come from the fragment's keyName and keyUrl, so
 * one parser serves feeds with different keys. Consecutive entries that share a first letter get
 * the same group number. onPostExecute hides the spinner, loads a banner when the list is
 * non-empty and calls updateList.
 */
package com.fenretia.tv2016boilerplate;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadChannelsTask extends AsyncTask<Integer, Integer, ArrayList<ChannelItem>> {
    final LiveFragment owner;

    LoadChannelsTask(LiveFragment liveFragment) {
        this.owner = liveFragment;
    }

    protected ArrayList<ChannelItem> loadChannels(Integer... params) {
        ArrayList<ChannelItem> data = new ArrayList<>();

        // When offline, nothing is fetched and the empty list is returned, which skips the ad and
        // shows an empty list.
        if (NetworkUtils.isNetworkConnected(this.owner.getActivity())) {
            // An error in any entry ends the whole loop, for example an empty name that breaks
            // substring(0, 1). Entries parsed before it are still returned.
            try {
                String previousLetter = "";
                int categoryId = 0;
                String json = NetworkUtils.fetchUrl(this.owner.categoryUrl);
                if (json != null) {
                    JSONArray array = new JSONArray(json);
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject objJson = array.getJSONObject(index);
                        ChannelItem chObj = new ChannelItem();
                        chObj.name = objJson.optString(this.owner.keyName, "Unknown");
                        chObj.url = objJson.optString(this.owner.keyUrl, "").trim();
                        chObj.type = objJson.optInt("type", 0);
                        chObj.position = objJson.optInt("pos", 0);
                        String title = chObj.name.substring(0, 1).toUpperCase();
                        if (!title.equals(previousLetter)) {
                            previousLetter = title;
                            categoryId = NetworkUtils.nextGroup(categoryId);
                        }
                        chObj.group = categoryId;
                        data.add(chObj);
                    }
                }
            } catch (Exception e) {
            }
        }
        return data;
    }

    protected void publishChannels(ArrayList<ChannelItem> data) {
        super.onPostExecute(data);
        this.owner.hideProgress();
        if (data.size() > 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.owner.adView.setAdListener(new ChannelAdListener(this));
            this.owner.adView.loadAd(adRequest);
        }
        // Mode 1 builds a new adapter, and mode 0 passes the data to the existing one.
        if (this.owner.adapter == null || this.owner.initialLoad) {
            this.owner.updateList(data, 1);
        } else {
            this.owner.updateList(data, 0);
        }
    }

    @Override
    protected ArrayList<ChannelItem> doInBackground(Integer... params) {
        return loadChannels(params);
    }

    @Override
    protected void onPostExecute(ArrayList<ChannelItem> data) {
        publishChannels(data);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The spinner appears only when no list is shown yet, so a reload keeps the old entries on
        // screen.
        if (this.owner.adapter == null) {
            this.owner.showProgress();
        }
    }
}
