/*
 * The home JSON feed fills the list and shows the banner, and a category list shows its Parse rows
 * whose link schemes are allowed. Both loaders drop bad entries and group rows by first letter.
 */
package com.fenretia.tv2016boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kozangmore.sudantv.R;
import com.parse.ParseObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class LiveListTest extends AppTestSupport {
    /** Puts an English Channel row into the Parse Server that run.sh starts, with its master key. */
    private static void putChannel(MainActivity main, String title, String link) throws Exception {
        // This is a REST POST to the server's classes/Channel endpoint: the master key lets the
        // test write rows, and 201 means the row was created.
        HttpURLConnection post = (HttpURLConnection) new URL(main.getString(R.string.parse_server_url) + "classes/Channel").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("X-Parse-Application-Id", main.getString(R.string.parse_app_id));
        post.setRequestProperty("X-Parse-Master-Key", "channellist-master");
        post.setRequestProperty("Content-Type", "application/json");
        // This is the category code that the English menu item queries.
        post.getOutputStream().write(new JSONObject().put("title", title).put("link", link).put("category", "9clRTF0LTP")
                .toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(201, post.getResponseCode());
    }

    /**
     * A null title or link is left out, so the loader sees that field as missing.
     */
    private static ParseObject channel(String title, String link) {
        ParseObject channel = ParseObject.create("Channel");
        if (title != null) {
            channel.put("title", title);
        }
        if (link != null) {
            channel.put("link", link);
        }
        return channel;
    }

    @Test
    public void homeListShowsTheJsonFeed() throws Exception {
        serve("/tv/live.txt", "[{\"channel_title\":\"Alpha\",\"channel_url\":\"http://h/a\"},{\"channel_title\":\"Beta\",\"channel_url\":\"http://h/b\"}]");
        MainActivity main = openMain(1);
        assertEquals(Arrays.asList("Alpha", "Beta"), shownRows(main));
        // 8 is View.GONE and 0 is View.VISIBLE, so once rows arrive the progress bar is hidden and
        // the banner has loaded.
        assertEquals(8, main.findViewById(R.id.prgLoading).getVisibility());
        assertEquals(0, main.findViewById(R.id.ads_banner).getVisibility());
    }

    @Test
    public void categoryListShowsItsParseRowsWithKnownSchemes() throws Exception {
        serve();
        MainActivity main = openMain(1);
        putChannel(main, "Gamma", "rtmp://h/gamma");
        putChannel(main, "Delta", "ftp://h/delta");
        // The rows are written before the English list opens, so its query finds them; the rtmp
        // row is kept and the ftp row is dropped.
        shadowOf(main).clickMenuItem(R.id.menu_english);
        shownFragment(main);
        List<String> rows = shownRows(main);
        assertTrue(rows.contains("Gamma"));
        assertFalse(rows.contains("Delta"));
        assertEquals(0, main.findViewById(R.id.ads_banner).getVisibility());
    }

    @Test
    public void loadersSkipBadRowsAndGroupByFirstLetter() throws Exception {
        serve("/live", "[{\"channel_title\":\"Alpha\"},{\"channel_title\":\"arena\"},{\"channel_title\":\"Beta\"},"
                + "{\"channel_title\":\"\"},{\"channel_title\":\"Chi\"}]");
        LiveFragment fragment = (LiveFragment) shownFragment(openMain(1));
        // The test waits for the home load to finish before it swaps the url and calls the loader
        // directly on the test thread.
        idleUntil(() -> fragment.adapter != null);
        fragment.categoryUrl = "https://files.example/live";
        ArrayList<ChannelItem> rows = new LoadChannelsTask(fragment).loadChannels();
        // Three of the five entries come back; the first two share a group, and the third starts
        // another.
        assertEquals(3, rows.size());
        assertEquals(rows.get(0).group, rows.get(1).group);
        assertNotEquals(rows.get(1).group, rows.get(2).group);

        // Only Alpha and Beta remain: rows with no title, no link or an ftp link are dropped,
        // while http and mms links are kept.
        new ChannelListCallback(fragment).done(Arrays.asList(channel("Alpha", "http://a"), channel(null, "http://n"),
                channel("No link", null), channel("Ftp", "ftp://f"), channel("Beta", "mms://b")), null);
        assertEquals(2, fragment.adapter.getCount());
        assertEquals("Alpha Beta", fragment.adapter.getItem(0).name + " " + fragment.adapter.getItem(1).name);
    }
}
