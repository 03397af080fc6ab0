/*
 * Carries out one menu choice for MainActivity: it swaps the content fragment for a channel
 * category, opens the store page or shares the app link, and then sets the activity title. For the
 * five category entries, the stored key_tv_type picks the screen. A value of 0 shows a
 * SatelliteFragment given a category_url. Any other value shows a LiveFragment that also gets a
 * category_code and the JSON field names for channel title and stream URL.
 */
package com.fenretia.tv2016boilerplate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;

import com.kozangmore.sudantv.R;

class MenuActionRunnable implements Runnable {
    final MainActivity activity;
    /**
     * Resource id of the chosen menu item, compared against the R.id.menu_* values in run.
     */
    final int menuId;

    MenuActionRunnable(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.menuId = i;
    }

    @Override
    public void run() {
        Bundle bundle;
        FragmentTransaction ft;
        // Default title. The rate and share branches, and any id not listed, leave it unchanged,
        // so the title shows the app name.
        String title = this.activity.getString(R.string.app_name);
        // key_tv_type is written by LiveConfigCheckTask at startup. It reads as 0 when never
        // stored, which selects the satellite screens.
        int tvType = PreferenceManager.getDefaultSharedPreferences(this.activity).getInt("key_tv_type", 0);
        // The local category is the only one whose screens get a non-empty category_url.
        if (this.menuId == R.id.menu_local) {
            if (tvType == 0) {
                title = this.activity.getString(R.string.country_name);
                bundle = new Bundle();
                bundle.putString("category_url", "https://files.example/tv/satellite.txt");
                SatelliteFragment fragment = new SatelliteFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                // replace swaps out whatever fragment is in content_frame. Without addToBackStack,
                // Back does not restore the previous category.
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            } else {
                title = this.activity.getString(R.string.country_name);
                bundle = new Bundle();
                bundle.putString("category_url", "https://files.example/tv/live.txt");
                // Unlike the other live categories, this feed is given channel_title and
                // channel_url as its field names instead of tvname and tvstream.
                bundle.putString("category_code", "Y9fQFf5fHK");
                bundle.putString("key_name", "channel_title");
                bundle.putString("key_url", "channel_url");
                LiveFragment fragment = new LiveFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            }
        } else if (this.menuId == R.id.menu_english) {
            if (tvType == 0) {
                title = "English";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                SatelliteFragment fragment = new SatelliteFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            } else {
                title = "English";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                bundle.putString("category_code", "9clRTF0LTP");
                bundle.putString("key_name", "tvname");
                bundle.putString("key_url", "tvstream");
                LiveFragment fragment = new LiveFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            }
        } else if (this.menuId == R.id.menu_sport) {
            if (tvType == 0) {
                title = "Sport";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                SatelliteFragment fragment = new SatelliteFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            } else {
                title = "Sport";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                bundle.putString("category_code", "lb3q0TRg4U");
                bundle.putString("key_name", "tvname");
                bundle.putString("key_url", "tvstream");
                LiveFragment fragment = new LiveFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            }
        } else if (this.menuId == R.id.menu_music) {
            if (tvType == 0) {
                title = "Music";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                SatelliteFragment fragment = new SatelliteFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            } else {
                title = "Music";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                bundle.putString("category_code", "08ZNW8nhau");
                bundle.putString("key_name", "tvname");
                bundle.putString("key_url", "tvstream");
                LiveFragment fragment = new LiveFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            }
        } else if (this.menuId == R.id.menu_movie) {
            if (tvType == 0) {
                title = "Movie";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                SatelliteFragment fragment = new SatelliteFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            } else {
                title = "Movie";
                bundle = new Bundle();
                bundle.putString("category_url", "");
                bundle.putString("category_code", "N65dXqRvaJ");
                bundle.putString("key_name", "tvname");
                bundle.putString("key_url", "tvstream");
                LiveFragment fragment = new LiveFragment();
                fragment.setArguments(bundle);
                ft = this.activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();
            }
        } else if (this.menuId == R.id.menu_rate) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            }
        } else if (this.menuId == R.id.menu_share) {
            // ACTION_SEND with text/plain lets any sharing app receive the store link, and the
            // chooser asks the user each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            sendIntent.setType("text/plain");
            this.activity.startActivity(Intent.createChooser(sendIntent, this.activity.getString(R.string.app_name)));
        }
        // Runs after every branch, so the title matches the chosen category or falls back to the
        // app name.
        this.activity.setTitle(title);
    }
}
