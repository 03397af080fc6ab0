/*
 * The config's live flag chooses live or satellite lists and is stored as key_tv_type before
 * MainActivity opens. Each menu item shows its list and title for either type, and rate and share
 * build intents that point at the store.
 */
package com.fenretia.tv2016boilerplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.kozangmore.sudantv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartupMenuTest extends AppTestSupport {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.kozangmore.sudantv";

    /** Launches the welcome screen, waits for it to finish, and gives the stored key_tv_type. */
    private static int startUp(int storedBefore) throws InterruptedException {
        // The opposite type is stored first, so the returned value proves the check wrote it; -1
        // would mean the key is absent.
        setTvType(storedBefore);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleUntil(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        return PreferenceManager.getDefaultSharedPreferences(welcome).getInt("key_tv_type", -1);
    }

    @Test
    public void liveFlagSelectsLiveListsAndOpensMain() throws Exception {
        serve("/tv/config.txt", "{\"android_live_enable\":1}");
        // A flag of 1 turns a stored 0 into 1.
        assertEquals(1, startUp(0));
    }

    @Test
    public void anyFailedCheckSelectsSatelliteLists() throws Exception {
        // A flag of 0, a missing flag and text that cannot be parsed all store 0.
        for (String config : new String[]{"{\"android_live_enable\":0}", "{}", "not json"}) {
            serve("/tv/config.txt", config);
            assertEquals(config, 0, startUp(1));
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check also stores 0, and it shows a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, startUp(1));
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsShowTheirListsAndTitles() throws Exception {
        serve();
        MainActivity main = openMain(0);
        assertEquals("Local", main.getTitle());
        // With type 0 the home item gives a satellite list that reads the satellite feed.
        assertEquals("https://files.example/tv/satellite.txt", ((SatelliteFragment) shownFragment(main)).categoryUrl);
        int[] items = {R.id.menu_english, R.id.menu_sport, R.id.menu_music, R.id.menu_movie};
        String[] titles = {"English", "Sport", "Music", "Movie"};
        String[] codes = {"9clRTF0LTP", "lb3q0TRg4U", "08ZNW8nhau", "N65dXqRvaJ"};
        for (int i = 0; i < items.length; i++) {
            // The type is read again at each click, so one activity shows both kinds of fragment.
            // Type 0 gives a satellite list with an empty url; type 1 gives a live list with the
            // item's category code and the tvname and tvstream keys.
            setTvType(0);
            shadowOf(main).clickMenuItem(items[i]);
            assertEquals(titles[i], main.getTitle());
            assertEquals("", ((SatelliteFragment) shownFragment(main)).categoryUrl);
            setTvType(1);
            shadowOf(main).clickMenuItem(items[i]);
            LiveFragment live = (LiveFragment) shownFragment(main);
            assertEquals(titles[i], main.getTitle());
            assertEquals(codes[i] + " tvname tvstream", live.categoryCode + " " + live.keyName + " " + live.keyUrl);
        }
        // The type is still 1 from the loop, so the home item gives the live feed with the
        // channel_title and channel_url keys.
        shadowOf(main).clickMenuItem(R.id.menu_local);
        LiveFragment home = (LiveFragment) shownFragment(main);
        assertEquals("https://files.example/tv/live.txt channel_title channel_url",
                home.categoryUrl + " " + home.keyName + " " + home.keyUrl);
    }

    @Test
    public void rateOpensMarketPageOrStorePageWithoutMarket() throws Exception {
        serve();
        MainActivity main = openMain(0);
        // With checkActivities on, starting an intent that no activity can handle fails, so rate's
        // fallback path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web", "web.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Only https is handled, so rate falls back to the store page.
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        // Once market is handled as well, rate opens the market link directly, and the title stays
        // as it was.
        web.addDataScheme("market");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        assertEquals("market://details?id=com.kozangmore.sudantv", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("Channel List", main.getTitle());
    }

    @Test
    public void shareOffersStoreLinkAsText() throws Exception {
        serve();
        MainActivity main = openMain(0);
        shadowOf(main).clickMenuItem(R.id.menu_share);
        // Share opens a chooser titled with the app's name, and its inner intent sends the store
        // link as plain text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Channel List", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
