/*
 * Checks how MainActivity reacts to the sonuc field of its startup version check. A value of 1
 * shows an update toast and the update fragment, whose news page and APK download follow the
 * locale and DownloadManager. A value of 2 shows a toast, starts cikis and finishes. start()
 * serves the version reply and waits for that toast before any assertion runs. complete() imitates
 * DownloadManager's completion broadcast and drains the main looper so the receiver has run before
 * the test inspects the button and the started activities.
 */
package com.telleren.sncvw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.telleren.sncvw.Fragments.update;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    PartsServer parts;

    @After
    public void stop() throws Exception {
        parts.stop();
    }

    /**
     * The version check always ends in a toast in these cases, so waiting for it marks the reply
     * as handled.
     */
    MainActivity start(int sonuc) throws Exception {
        parts = new PartsServer().reply("surum.php?surum=1.6", "{\"sonuc\":" + sonuc + "}").start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PartsServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastmessage)).getText().toString();
    }

    @Test
    public void anOlderVersionOpensTheUpdateThatDownloadsTheApk() throws Exception {
        MainActivity activity = start(1);
        assertEquals("Update the program.", toast());
        assertTrue(PartsServer.shown(activity) instanceof update);
        // The default locale loads news_en.html; the Turkish test expects news.html.
        assertEquals("https://app-host.example/sncvw/news_en.html", shadowOf((WebView) activity.findViewById(R.id.webinfo)).getLastLoadedUrl());

        MaterialButton indir = activity.findViewById(R.id.indir);
        indir.performClick();
        // The button stays disabled from the click until the matching download completes.
        assertFalse(indir.isEnabled());
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // getRequest(0) is the first and only request enqueued by the click.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("https://app-host.example/sncvw/update/sncvw.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/sncvw.apk"));

        // A completion for an unrelated id 7 must neither re-enable the button nor open the
        // downloads view.
        complete(activity, 7);
        assertFalse(indir.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The test expects 0 to be the id of the enqueued download, so this completion is the
        // matching one.
        complete(activity, 0);
        assertTrue(indir.isEnabled());
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    static void complete(MainActivity activity, long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the broadcast receiver on the main looper before the assertions read its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "tr")
    public void updateSpeaksTurkishUnderATurkishLocale() throws Exception {
        MainActivity activity = start(1);
        assertEquals("Güncelleme var indiriniz.", toast());
        assertEquals("https://app-host.example/sncvw/news.html", shadowOf((WebView) activity.findViewById(R.id.webinfo)).getLastLoadedUrl());
    }

    @Test
    public void aClosedVersionOpensTheExitScreenAndFinishes() throws Exception {
        MainActivity activity = start(2);
        assertEquals("Programın bu versiyonu kapatıldı. Google playden yükleyiniz.", toast());
        // The exit screen is started as a separate activity, and the current one finishes.
        assertEquals(cikis.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
