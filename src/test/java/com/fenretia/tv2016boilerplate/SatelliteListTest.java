/*
 * The home feed shows each channel with one line per satellite, and a bad entry ends parsing.
 * NetworkUtils.nextGroup always changes the group and keeps it within 1..10.
 */
package com.fenretia.tv2016boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kozangmore.sudantv.R;

import java.util.Arrays;

import org.junit.Test;

public class SatelliteListTest extends AppTestSupport {
    /**
     * This is one satellite entry with ten fields; %d sets the satellite name, so the entries
     * differ only there.
     */
    private static final String SAT = "{\"satellite\":\"S%d\",\"position\":\"7W\",\"beam\":\"B\",\"frequency\":\"11595\","
            + "\"system\":\"DVB-S2\",\"sr_fec\":\"27500\",\"encryption\":\"FTA\",\"packages\":\"P\",\"lang\":\"ar\",\"source\":\"s\"}";

    @Test
    public void homeListShowsChannelsWithTheirSatellites() throws Exception {
        serve("/tv/satellite.txt", "[{\"channel_name\":\"Alpha\",\"satellite\":[" + String.format(SAT, 1) + ","
                + String.format(SAT, 2) + "]},{\"channel_name\":\"beta\",\"satellite\":[" + String.format(SAT, 3) + "]}]");
        MainActivity main = openMain(0);
        assertEquals(Arrays.asList(
                "Alpha\nS1 | 7W | B | 11595 | DVB-S2 | 27500 | FTA | P | ar | s\nS2 | 7W | B | 11595 | DVB-S2 | 27500 | FTA | P | ar | s",
                "beta\nS3 | 7W | B | 11595 | DVB-S2 | 27500 | FTA | P | ar | s"), shownRows(main));
        assertEquals(8, main.findViewById(R.id.prgLoading).getVisibility());
        assertEquals(0, main.findViewById(R.id.ads_banner).getVisibility());
    }

    @Test
    public void badEntryEndsParsingAndGroupsStayInRange() throws Exception {
        String good = "{\"channel_name\":\"Alpha\",\"satellite\":[]}";
        serve("/no-satellite", "[" + good + ",{\"channel_name\":\"Beta\"}," + good + "]",
                "/empty-name", "[" + good + ",{\"channel_name\":\"\",\"satellite\":[]}," + good + "]");
        SatelliteFragment fragment = (SatelliteFragment) shownFragment(openMain(0));
        for (String path : new String[]{"no-satellite", "empty-name"}) {
            fragment.categoryUrl = "https://files.example/" + path;
            // Each path gives one row, because parsing stops at the entry with no satellite array
            // or with an empty name, so the third good entry is never read.
            assertEquals(path, 1, new LoadSatellitesTask(fragment).loadSatellites().size());
        }
        // At the ends the group steps inward: 1 moves to 2, and 10 moves to 9.
        assertEquals(2, NetworkUtils.nextGroup(1));
        assertEquals(9, NetworkUtils.nextGroup(10));
        for (int i = 0; i < 500; i++) {
            // The current group cycles through 0 to 10 many times, including 0, which lies outside
            // the group range; the next group must differ from it and lie in 1..10.
            int current = i % 11;
            int next = NetworkUtils.nextGroup(current);
            assertNotEquals(current, next);
            assertTrue(next >= 1 && next <= 10);
        }
    }
}
