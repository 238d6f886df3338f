/*
 * Launches the app's launcher activity under Robolectric, saves a drawing of its window, and
 * prints the tab titles and visible texts.
 */
package com.welrerio.scimitar.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.PhoneStoresProvider;
import com.welrerio.updateserver.UpdateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app the way a phone does, with Robolectric as the host: the phone's stores and the
 * update server stand-in are set up, the manifest's launcher activity is launched, a screenshot is
 * saved to target/screenshot.png, and the tab titles and the current tab's list are printed.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PhoneStoresProvider.class, PhoneStoresProvider.AUTHORITIES);
        UpdateServer updateServer = new UpdateServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("app_upgrade_url", updateServer.getFindUrl()).commit();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering the launcher intent in this package is taken, and the test
        // needs it to be a BlacklistManager.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        BlacklistManager activity = (BlacklistManager) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup and an idle looper, when the window
        // has been laid out.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // try-with-resources closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ViewPager pager = (ViewPager) activity.findViewById(com.welrerio.scimitarlb.R.id.pager);
        int current = activity.getCurrentTab();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The current tab is marked with "* ", the others with two spaces, so titles stay
            // lined up.
            System.out.println((i == current ? "* " : "  ") + pager.getAdapter().getPageTitle(i));
        }
        // The current tab's fragment is found by the activity's tag for that position, and its
        // view is printed.
        printTexts(activity.getSupportFragmentManager()
                .findFragmentByTag(activity.makeFragmentTag(current)).getView(), "    ");
        System.out.println("screenshot: target/screenshot.png");
        updateServer.stop();
    }

    /**
     * Walks the view tree depth first; a view that is null or not VISIBLE is skipped along with
     * everything under it.
     */
    private static void printTexts(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Text views with empty text print nothing, and every level uses the same indent.
            if (((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
