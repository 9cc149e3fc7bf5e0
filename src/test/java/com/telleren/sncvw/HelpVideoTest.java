/*
 * Serves one listed part and a two-item videoHelp.php reply, starts the app, switches the bottom
 * navigation to help and waits until the video list shows both rows. One test taps a row and
 * checks the stored id, the player fragment, the picture request and the way back home. The other
 * reports the network and the iframe as ready by hand, then checks the JavaScript the player loads
 * and the fullscreen view swap. PartsServer is stopped after each test.
 */
package com.telleren.sncvw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.telleren.sncvw.Fragments.anasayfaFragment;
import com.telleren.sncvw.Fragments.videoPlayer;
import com.telleren.sncvw.Models.statikDegiskenler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {

    PartsServer parts;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // start runs before home so BaseUrl already points at the mock server when the app sends
        // its first requests.
        parts = PartsServer.current(PartsServer.part(4, "5K0953569AK", 1, 0, 1, 0, "")).start();
        // Both rows point at this picture; with no reply set for it the server answers 404, but
        // the request still lands in requests as "video.png".
        String picture = parts.server.url("/video.png").toString();
        // The key has no query part, so it matches only a videoHelp.php request without one.
        parts.reply("videoHelp.php", "[{\"id\":1,\"video\":\"M7lc1UVf-VE\",\"aciklama\":\"Parça kodu\",\"aciklamaen\":\"Part code\","
                + "\"resimadi\":\"" + picture + "\"},{\"id\":2,\"video\":\"ZWhrGl3Ud1g\",\"aciklama\":\"Barkod\","
                + "\"aciklamaen\":\"Scanning\",\"resimadi\":\"" + picture + "\"}]");
        activity = PartsServer.home();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.help);
        // Exactly two rows, matching the two items of the reply above.
        PartsServer.idleUntil(() -> activity.findViewById(R.id.videoRecycle) != null
                && ((RecyclerView) activity.findViewById(R.id.videoRecycle)).getChildCount() == 2);
    }

    @After
    public void stop() throws Exception {
        parts.stop();
    }

    @Test
    public void helpTabListsTheVideosAndATapOpensThePlayer() throws Exception {
        RecyclerView videos = activity.findViewById(R.id.videoRecycle);
        // The test locale is not tr, so the row shows aciklamaen, "Scanning".
        assertEquals("Scanning", ((TextView) videos.getChildAt(1).findViewById(R.id.videoAciklama)).getText().toString());
        PartsServer.idleUntil(() -> parts.requests.contains("video.png"));
        assertTrue(parts.requests.contains("video.png"));

        videos.getChildAt(1).performClick();
        // Lets the fragment transaction from the tap run.
        PartsServer.idleFor(200);
        // The second row's video value, stored by the tap.
        assertEquals("ZWhrGl3Ud1g", statikDegiskenler.getVideoId());
        assertTrue(PartsServer.shown(activity) instanceof videoPlayer);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.anaSayfa);
        // Going back to the home tab must replace the player with anasayfaFragment.
        PartsServer.idleUntil(() -> activity.findViewById(R.id.anasayfaRecycle) != null);
        assertTrue(PartsServer.shown(activity) instanceof anasayfaFragment);
    }

    @Test
    public void playerLoadsTheChosenVideoAndTogglesFullscreen() throws Exception {
        ((RecyclerView) activity.findViewById(R.id.videoRecycle)).getChildAt(0).performClick();
        PartsServer.idleFor(200);
        // the host's part: the network is up, and the iframe tells the player that it is ready
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Calling onAvailable on every registered network callback reports a network as up.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        PartsServer.idleFor(200);
        WebView web = webView(activity.findViewById(R.id.youtube_player_view));
        ShadowWebView shadow = shadowOf(web);
        // The player's WebView exposes this bridge object; calling its two ready methods in this
        // order does what the page would, after which the queued video should load.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadow.getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        PartsServer.idleFor(200);
        // The first row's video, started at second 0.0.
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',0.0)", shadow.getLastLoadedUrl());

        activity.findViewById(R.id.enter_fullscreen_button).performClick();
        PartsServer.idleFor(200);
        // The fullscreen button only sends toggleFullscreen to the page; the view swap follows
        // from the chrome client below.
        assertEquals("javascript:toggleFullscreen()", shadow.getLastLoadedUrl());

        View player = activity.findViewById(R.id.youtube_player_view);
        ViewGroup container = activity.findViewById(R.id.full_screen_view_container);
        View fullscreen = new View(activity);
        // Showing a custom view must hide the player and put that view into the container; hiding
        // it must undo both and empty the container.
        shadow.getWebChromeClient().onShowCustomView(fullscreen, (WebChromeClient.CustomViewCallback) () -> { });
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(fullscreen, container.getChildAt(0));

        shadow.getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    /**
     * Depth-first search for the first WebView under view, null when there is none; the loop
     * condition also stops on views that are not groups.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
