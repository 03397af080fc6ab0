package com.fenretia.tv2016boilerplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: starts the app in Robolectric as Android's launcher would, follows the screen it
 * opens and prints what each shows. Run by `bash run.sh start`.
 */
public class AppLauncher extends AppTestSupport {
    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        System.out.println("== WelcomeActivity: " + welcome.getTitle());
        idleUntil(welcome::isFinishing);
        intent = shadowOf(welcome).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + next.getClass().getSimpleName() + ": " + next.getTitle());
        for (String row : shownRows((MainActivity) next)) {
            System.out.println("  " + row.replace("\n", "\n    "));
        }
    }
}
