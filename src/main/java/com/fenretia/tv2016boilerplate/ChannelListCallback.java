/*
 * Turns the rows of a Parse query into ChannelItem entries for LiveFragment. Each row whose link
 * contains a streaming scheme becomes an entry, and runs of names with the same first letter share
 * a group number from NetworkUtils.nextGroup. After the loop it hides the progress bar, starts a
 * banner ad when any entry was kept, and passes the list to the fragment's updateList.
 */
package com.fenretia.tv2016boilerplate;

import com.google.android.gms.ads.AdRequest;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

class ChannelListCallback implements FindCallback<ParseObject> {
    final LiveFragment owner;

    ChannelListCallback(LiveFragment liveFragment) {
        this.owner = liveFragment;
    }

    @Override
    public void done(List<ParseObject> list, ParseException error) {
        // A null list, or a failure after the loop, lands in the outer catch, which still hides
        // the progress bar.
        try {
            String previousLetter = "";
            ArrayList<ChannelItem> data = new ArrayList<>();
            int categoryId = 0;
            for (int index = 0; index < list.size(); index++) {
                // A failure on one row skips only that row and the loop goes on. A missing link,
                // or an empty title where substring(0, 1) throws, are two such failures.
                try {
                    String category;
                    String title;
                    ChannelItem chObj = new ChannelItem();
                    ParseObject curObj = list.get(index);
                    String link = curObj.getString("link");
                    if (link.contains("http") || link.contains("rtmp") || link.contains("rtsp") || link.contains("mms") || link.contains("mmsh")) {
                        chObj.name = curObj.get("title").toString().trim();
                        chObj.url = curObj.get("link").toString().trim();
                        chObj.type = 0;
                        category = chObj.name.substring(0, 1).toUpperCase();
                        // Only neighbouring rows are compared. Titles Apple, Arena, Bravo put the
                        // first two in one group, and Bravo gets a new one, because nextGroup
                        // never returns its argument.
                        if (category.equals(previousLetter)) {
                            title = previousLetter;
                        } else {
                            title = category;
                            categoryId = NetworkUtils.nextGroup(categoryId);
                        }
                        try {
                            chObj.group = categoryId;
                            data.add(chObj);
                        } catch (Exception e) {
                        }
                        previousLetter = title;
                    }
                } catch (Exception e2) {
                }
            }
            this.owner.hideProgress();
            if (data.size() > 0) {
                AdRequest adRequest = new AdRequest.Builder().build();
                this.owner.adView.setAdListener(new AdVisibilityListener(this));
                this.owner.adView.loadAd(adRequest);
            }
            // Mode 1 builds a new adapter on the first load, and mode 0 hands the data to the
            // existing adapter.
            if (this.owner.adapter == null || this.owner.initialLoad) {
                this.owner.updateList(data, 1);
            } else {
                this.owner.updateList(data, 0);
            }
        } catch (Exception ex) {
            this.owner.hideProgress();
        }
    }
}
