/*
 * Each feed file's path is paired with its contents for serve. The launcher-intent welcome screen
 * is then run until it finishes, and the activity it started is rebuilt from the recorded intent
 * before its rows are printed.
 */
package com.fenretia.tv2016boilerplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: starts the app in Robolectric as Android's launcher would, follows the screen it
 * opens and prints what each shows, with stubs/feeds served as the feed host. Run by
 * `bash run.sh start`.
 */
public class AppLauncher extends AppTestSupport {
    @Test
    public void launch() throws Exception {
        Path feeds = Paths.get("stubs/feeds");
        List<String> pathsAndBodies = new ArrayList<>();
        try (Stream<Path> files = Files.walk(feeds)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // A leading slash turns the relative path into the served path; for example,
                // stubs/feeds/tv/live.txt is served at /tv/live.txt.
                pathsAndBodies.add("/" + feeds.relativize(file));
                pathsAndBodies.add(Files.readString(file));
            }
        }
        serve(pathsAndBodies.toArray(new String[0]));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        System.out.println("== WelcomeActivity: " + welcome.getTitle());
        idleUntil(welcome::isFinishing);
        intent = shadowOf(welcome).getNextStartedActivity();
        // The class comes from the started intent rather than being fixed, so the printout shows
        // whichever screen the welcome step chose.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + next.getClass().getSimpleName() + ": " + next.getTitle());
        for (String row : shownRows((MainActivity) next)) {
            // A row's continuation lines, such as satellite details, are indented under its name.
            System.out.println("  " + row.replace("\n", "\n    "));
        }
    }
}
