/*
 * Robolectric tests that build MainActivity through setup() and inspect its WebView via the
 * shadow, checking that it starts with JavaScript enabled, has a client set and has loaded the
 * portal address, and that back presses step through the page history before finishing the
 * activity.
 */
package com.example.altmass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly set up
     * activity and WebView.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView altMass = activity.findViewById(R.id.altMass);

    @Test
    public void startOpensThePortal() {
        assertTrue(altMass.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(altMass).getWebViewClient());
        assertEquals("https://www.portal.example", shadowOf(altMass).getLastLoadedUrl());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        ShadowWebView history = shadowOf(altMass);
        // Two entries are needed so the first back press has an earlier page to return to.
        history.pushEntryToHistory("https://www.portal.example");
        history.pushEntryToHistory("https://www.portal.example/next");

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("https://www.portal.example", altMass.getUrl());
        assertFalse(activity.isFinishing());

        // Only the first entry remains, so this press has no history left and closes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
