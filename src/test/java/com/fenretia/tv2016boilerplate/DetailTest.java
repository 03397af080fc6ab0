/*
 * A list tap opens the player for the row's type and plays its stream, and the report button
 * builds the same email chooser on both players. A JSON list that cannot be resolved shows an
 * error toast instead of playing.
 */
package com.fenretia.tv2016boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.kozangmore.sudantv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class DetailTest extends AppTestSupport {
    /**
     * This two-entry JSON list is served to the JSON player; a channel's position selects which
     * stream_url plays.
     */
    private static final String LIST = "{\"allitems\":[{\"stream_url\":\"http://h/A\"},{\"stream_url\":\"http://h/B\"}]}";

    /**
     * The ChannelItem is built directly and passed as the extra, so the screen starts without
     * going through the list.
     */
    private static <T extends Activity> T open(Class<T> screen, String name, String url, int type, int position) {
        ChannelItem channel = new ChannelItem();
        channel.name = name;
        channel.url = url;
        channel.type = type;
        channel.position = position;
        return Robolectric.buildActivity(screen, new Intent().putExtra("channel", channel)).setup().get();
    }

    /** Waits until the screen plays, then gives what it plays. */
    private static String playing(Activity screen) throws InterruptedException {
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        // The JSON player reaches the START state only after its thread has resolved the url.
        idleUntil(() -> video.getCurrentVideoState() == ShadowVideoView.START);
        return video.getVideoURIString();
    }

    @Test
    public void listRowsPlayTheirStreams() throws Exception {
        // Alpha has no type, so it opens the plain player. Beta has type 1 and pos 1 and points at
        // the served list, so the list's second entry, B, is what plays.
        serve("/tv/live.txt", "[{\"channel_title\":\"Alpha\",\"channel_url\":\"http://h/alpha\"},"
                + "{\"channel_title\":\"Beta\",\"channel_url\":\"https://files.example/list\",\"type\":1,\"pos\":1}]", "/list", LIST);
        MainActivity main = openMain(1);
        shownRows(main);
        ListView list = main.findViewById(R.id.lvTVSatellite);
        for (int row = 0; row < 2; row++) {
            // Robolectric records each started intent rather than opening the activity, so the
            // test checks the intent and then builds the screen itself.
            shadowOf(list).performItemClick(row);
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<? extends LiveDetailActivity> opened = row == 0 ? LiveDetailActivity.class : LiveDetailJSONActivity.class;
            assertEquals(opened.getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(opened, intent).setup().get();
            assertEquals(row == 0 ? "http://h/alpha" : "http://h/B", playing(screen));
            assertEquals(row == 0 ? "Alpha" : "Beta", screen.getTitle());
        }
    }

    @Test
    public void reportOpensEmailChooserOnBothScreens() throws Exception {
        // No paths are served, so the JSON player's resolver finds nothing; the report button must
        // still work.
        serve();
        for (Activity screen : new Activity[]{open(LiveDetailActivity.class, "Alpha", "http://h/a", 0, 0),
                open(LiveDetailJSONActivity.class, "Beta", "https://files.example/none", 1, 0)}) {
            screen.findViewById(R.id.btnReport).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals("Report Channel", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("message/rfc822", email.getType());
            assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals("[ Channel List ] - Report Channel", email.getStringExtra(Intent.EXTRA_SUBJECT));
            // The body names the screen's title, which comes from the channel name.
            assertEquals("The channel " + screen.getTitle() + " does not work, please update it.", email.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void unresolvedListShowsAnErrorInsteadOfPlaying() throws Exception {
        serve("/list", LIST);
        // Position 2 has no entry in the two-item list, so resolving fails.
        Activity screen = open(LiveDetailJSONActivity.class, "Beta", "https://files.example/list", 1, 2);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the channel", ShadowToast.getTextOfLatestToast());
        // No URI was ever set on the video view.
        assertNull(shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString());
    }
}
