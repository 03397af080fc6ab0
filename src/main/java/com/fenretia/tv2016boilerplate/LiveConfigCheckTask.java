/*
 * Decides at startup whether the live channel lists are enabled, stores that choice and then opens
 * MainActivity. doInBackground fetches a JSON config and reads android_live_enable. onPostExecute
 * writes key_tv_type as 1 or 0, which MenuActionRunnable later reads to choose between
 * LiveFragment and SatelliteFragment.
 */
package com.fenretia.tv2016boilerplate;

import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.kozangmore.sudantv.R;

import org.json.JSONObject;

class LiveConfigCheckTask extends AsyncTask<Void, Void, Boolean> {
    final WelcomeActivity activity;

    LiveConfigCheckTask(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    protected Boolean fetchLiveEnabled(Void... params) {
        // Stays false when offline, when the fetch returns null, or when the JSON can't be parsed
        // or lacks the key. Any nonzero value, such as 2, counts as enabled.
        Boolean liveEnabled = false;
        if (NetworkUtils.isNetworkConnected(this.activity)) {
            String json = NetworkUtils.fetchUrl(UrlBuilder.build(this.activity.getString(R.string.app_name_temp), "https://files.example/tv/config.txt"));
            if (json != null) {
                try {
                    liveEnabled = new JSONObject(json).getInt("android_live_enable") != 0;
                } catch (Exception e) {
                }
            }
        }
        return liveEnabled;
    }

    protected void applyLiveSetting(Boolean isLiveEnable) {
        if (isLiveEnable) {
            // commit writes synchronously, so the value is stored before MainActivity starts and
            // reads it.
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt("key_tv_type", 1).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt("key_tv_type", 0).commit();
        }
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // finish removes the welcome screen, so Back does not return to it.
        this.activity.finish();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fetchLiveEnabled(params);
    }

    @Override
    protected void onPostExecute(Boolean isLiveEnable) {
        applyLiveSetting(isLiveEnable);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!NetworkUtils.isNetworkConnected(this.activity)) {
            // The task still runs and stores 0.
            Toast.makeText(this.activity, "No network connection", Toast.LENGTH_SHORT).show();
        }
    }
}
