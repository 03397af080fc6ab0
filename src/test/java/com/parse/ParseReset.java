/*
 * Tears down Parse, then resets both plugin registries, so the next test starts with cleared
 * static state.
 */
package com.parse;

/** For tests: forgets Parse's static state, as Parse.destroy() does, so the next test's app can initialize it. */
public class ParseReset {
    public static void reset() {
        try {
            Parse.destroy();
        } catch (NullPointerException e) {
            // Without the network-state permission granted, its command queue has no notifier to stop.
        }
        // Reached even when destroy threw the swallowed NullPointerException, so the plugins are
        // cleared either way.
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
