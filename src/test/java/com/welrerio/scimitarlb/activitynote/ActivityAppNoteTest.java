/*
 * Starts ActivityAppNote under Robolectric and checks both of its pages. These are the titles of
 * the strip's tabs, the about page the WebView loads, the version the page is sent after it asks
 * through the "jsi" JavaScript interface, and the version history text.
 */
package com.welrerio.scimitarlb.activitynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ScimitarPagerTextTitleStrip;
import android.webkit.WebView;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ActivityAppNoteTest {

    @Test
    public void showsAboutWithCurrentVersionAndTheHistory() {
        ActivityAppNote activity = Robolectric.buildActivity(ActivityAppNote.class).setup().get();

        // The strip's children are its tabs in page order, so child 0 carries the first page's
        // title.
        ScimitarPagerTextTitleStrip strip = (ScimitarPagerTextTitleStrip) activity.findViewById(R.id.indicator);
        assertEquals("About", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Version history", ((TextView) strip.getChildAt(1)).getText().toString());

        WebView web = (WebView) activity.findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("file:///android_asset/about/about.html", shadowWeb.getLastLoadedUrl());
        ((JavaScriptInterface) shadowWeb.getJavascriptInterface("jsi")).getCurrentVersion();
        // The main looper runs first so that any work getCurrentVersion queued on it has loaded
        // its javascript: URL; the version passed is '1.0' with an empty second argument.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:setCurrentVersion('1.0','')", shadowWeb.getLastLoadedUrl());

        TextView history = (TextView) activity.findViewById(R.id.version_history);
        // Both the heading and the first release's entry are checked, so the history must be the
        // whole text and not just its first line.
        assertTrue(history.getText().toString().startsWith("Blacklist version history"));
        assertTrue(history.getText().toString().contains("v1.0 (first release)"));
    }
}
