/*
 * Drives UpgradeCheckTask and VersionManager.downloadApk against a local UpdateServer, or a bare
 * JDK HttpServer, and checks the toast or dialog a check ends in and the bytes a download saves.
 * setUp makes AsyncTask work run on the calling thread and starts a server holding one release,
 * version code 1, of the package. It also points the "app_upgrade_url" setting at that server and
 * turns off Wi-Fi-only updates; tearDown stops the server after each test. The version the app
 * sends must be 1: the server offers only releases above it, and release 1 is not offered while
 * release 2 is.
 */
package com.welrerio.scimitarlb.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;
import com.welrerio.updateserver.UpdateServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTaskTest {
    private static final String PACKAGE = "com.welrerio.scimitar.blacklist";
    private UpdateServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Runnable::run makes each task's background part run on the thread that calls execute,
        // not on a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new UpdateServer();
        // Version code 1 with Chinese and English notes and a one-byte APK.
        server.add(PACKAGE, 1, "当前版本", "This version", new byte[] {1});
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("app_upgrade_url", server.getFindUrl())
                .putBoolean("update_only_by_wifi", false).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs a check and the main looper once, then polls up to 100 times 50 ms apart, about 5
     * seconds, for a toast. It returns that toast's text, or null if none came.
     */
    private String checkAndAwaitToast() throws InterruptedException {
        new UpgradeCheckTask(activity).execute();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void reportsAlreadyNewest() throws Exception {
        assertEquals("You have the newest version", checkAndAwaitToast());
    }

    @Test
    public void offersTheNewerVersionAndDownloadsIt() throws Exception {
        byte[] apk = new byte[3000];
        // A nonzero last byte makes a short or truncated saved file fail the byte comparison
        // below.
        apk[2999] = 7;
        server.add(PACKAGE, 2, "更快", "Faster blocking", apk);
        // Gives the data directory 1000 blocks in total, free and available, so a free-space check
        // on it finds stats.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);

        new UpgradeCheckTask(activity).execute();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server sends version 2; the dialog shows "1.2", a form the app derives from it, next
        // to the English release notes.
        assertEquals("1.2", ((TextView) dialog.findViewById(R.id.newVersionValue)).getText().toString());
        assertEquals("Faster blocking", ((TextView) dialog.findViewById(R.id.updateContentValue)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the positive button downloads the APK and starts an install intent whose data
        // path is the saved file.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void serverUnreachableShowsTheFailureToast() throws Exception {
        // Stopping the server before the check makes the request fail, which must end in the
        // failure toast rather than the newest-version one.
        server.stop();
        assertEquals("Could not check for update", checkAndAwaitToast());
    }

    @Test
    public void downloadFromAServerThatSendsNoLengthKeepsTheFile() throws Exception {
        // Passing length 0 to sendResponseHeaders makes the JDK server send the body chunked, with
        // no Content-Length; the download must still keep all three bytes.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        chunked.start();
        UpdateInfo info = new UpdateInfo();
        // Port 0 above let the system pick a free port, which is read back here.
        info.setUrl("http://127.0.0.1:" + chunked.getAddress().getPort() + "/new.apk");
        info.setVersion("2");
        try {
            File apk = VersionManager.downloadApk(info, new ProgressDialog(activity), activity);
            assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(apk.toPath()));
        } finally {
            chunked.stop(0);
        }
    }
}
