/*
 * Downloads the satellite channel list for SatelliteFragment, a JSON array in which each channel
 * carries a nested array of transmission details. doInBackground builds SatelliteChannel objects
 * with their SatelliteDetailObj lists and letter groups. onPostExecute hides the spinner, starts a
 * banner ad if anything was parsed and passes the list to updateList. The fragment's categoryUrl,
 * adapter and initialLoad are read here, and its adView gets a SatelliteAdListener that shows or
 * hides the banner.
 */
package com.fenretia.tv2016boilerplate;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadSatellitesTask extends AsyncTask<Integer, Integer, ArrayList<SatelliteChannel>> {
    final SatelliteFragment owner;

    LoadSatellitesTask(SatelliteFragment satelliteFragment) {
        this.owner = satelliteFragment;
    }

    protected ArrayList<SatelliteChannel> loadSatellites(Integer... params) {
        ArrayList<SatelliteChannel> data = new ArrayList<>();
        // Without a network connection, no request is made and the empty list is returned.
        if (NetworkUtils.isNetworkConnected(this.owner.getActivity())) {
            try {
                String previousLetter = "";
                int categoryId = 0;
                // fetchUrl returns null on any network failure, and that case also yields an empty
                // list.
                String json = NetworkUtils.fetchUrl(this.owner.categoryUrl);
                if (json != null) {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        String category;
                        JSONObject objJson = array.getJSONObject(i);
                        SatelliteChannel channel = new SatelliteChannel();
                        channel.name = objJson.optString("channel_name", "Unknown");
                        channel.type = objJson.optInt("type", 0);
                        channel.url = objJson.optString("url", "");
                        // Example: for Alpha, Arabic, Beta, Alpha gets nextGroup(0), a value from
                        // 1 to 10. Arabic gets the same number, and Beta a different one, since
                        // nextGroup never returns its argument.
                        String title = channel.name.substring(0, 1).toUpperCase();
                        if (title.equals(previousLetter)) {
                            category = previousLetter;
                        } else {
                            category = title;
                            categoryId = NetworkUtils.nextGroup(categoryId);
                        }
                        channel.group = categoryId;
                        // getJSONArray throws when a channel has no satellite array. The outer
                        // catch then stops the loop, so only channels stored before it are
                        // returned. Missing detail fields just default to empty strings.
                        JSONArray detailArray = objJson.getJSONArray("satellite");
                        ArrayList<SatelliteDetailObj> satellites = new ArrayList<>();
                        for (int j = 0; j < detailArray.length(); j++) {
                            JSONObject satObjJson = detailArray.getJSONObject(j);
                            SatelliteDetailObj detailObj = new SatelliteDetailObj();
                            detailObj.satellite = satObjJson.optString("satellite", "");
                            detailObj.position = satObjJson.optString("position", "");
                            detailObj.beam = satObjJson.optString("beam", "");
                            detailObj.frequency = satObjJson.optString("frequency", "");
                            detailObj.system = satObjJson.optString("system", "");
                            detailObj.srFec = satObjJson.optString("sr_fec", "");
                            detailObj.encryption = satObjJson.optString("encryption", "");
                            detailObj.packages = satObjJson.optString("packages", "");
                            detailObj.lang = satObjJson.optString("lang", "");
                            detailObj.source = satObjJson.optString("source", "");
                            satellites.add(detailObj);
                        }
                        channel.satellites = satellites;
                        data.add(channel);
                        // previousLetter is updated only after the entry is stored, so the next channel is
                        // compared against this one's letter.
                        previousLetter = category;
                    }
                }
            } catch (Exception e) {
            }
        }
        return data;
    }

    protected void publishSatellites(ArrayList<SatelliteChannel> data) {
        super.onPostExecute(data);
        this.owner.hideProgress();
        if (data.size() > 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.owner.adView.setAdListener(new SatelliteAdListener(this));
            this.owner.adView.loadAd(adRequest);
        }
        // A first load, or no adapter yet, builds a new adapter with mode 1. Otherwise the
        // existing adapter receives the data with mode 0.
        if (this.owner.adapter == null || this.owner.initialLoad) {
            this.owner.updateList(data, 1);
        } else {
            this.owner.updateList(data, 0);
        }
    }

    @Override
    protected ArrayList<SatelliteChannel> doInBackground(Integer... params) {
        return loadSatellites(params);
    }

    @Override
    protected void onPostExecute(ArrayList<SatelliteChannel> data) {
        publishSatellites(data);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the spinner only before the first list exists.
        if (this.owner.adapter == null) {
            this.owner.showProgress();
        }
    }
}
