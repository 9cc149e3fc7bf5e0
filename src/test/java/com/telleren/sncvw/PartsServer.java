package com.telleren.sncvw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telleren.sncvw.RestApi.BaseUrl;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: a MockWebServer in place of the parts service. A reply is keyed by the file and its
 * decoded query, such as "listing.php?kod=%"; any other request gets 404.
 */
public class PartsServer {

    public final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this from server threads while the test reads it on the main thread.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Replies must be filled before start(), because the dispatcher reads this map from server
     * threads.
     */
    private final Map<String, String> replies = new HashMap<>();

    /** A service that answers the version check with 0 and lists these parts on the home list. */
    public static PartsServer current(String... listed) {
        // Both keys must match the decoded query exactly. For example, kod=%25 on the wire becomes
        // "kod=%".
        return new PartsServer().reply("surum.php?surum=1.6", "{\"sonuc\":0}")
                .reply("listing.php?kod=%", "[" + String.join(",", listed) + "]");
    }

    public PartsServer reply(String request, String body) {
        replies.put(request, body);
        return this;
    }

    public PartsServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // The key is the last path segment plus the decoded query. For example,
                // /api/listing.php?kod=5K0953569AK becomes "listing.php?kod=5K0953569AK".
                String key = url.pathSegments().get(url.pathSize() - 1) + (url.query() == null ? "" : "?" + url.query());
                requests.add(key);
                String body = replies.get(key);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // BaseUrl is set after start() because the port is known only then. It ends with "/" as
        // Retrofit requires.
        BaseUrl.url = server.url("/api/").toString();
        return this;
    }

    public void stop() throws IOException {
        // Glide's state is static. Tearing it down keeps one test's loads out of the next.
        Glide.tearDown();
        server.shutdown();
    }

    /** Runs the main looper until done holds, or about ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 400 steps of 25 ms, about ten seconds. Wall time passes too,
        // because replies arrive on other threads.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // One more idle runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for about that many milliseconds. */
    public static void idleFor(long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        // This rounds up to 25 ms steps and stops at about ten seconds.
        idleUntil(() -> System.currentTimeMillis() - start > millis);
    }

    /** Starts the app and waits for its home list. */
    public static MainActivity home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.anasayfaRecycle);
            return list != null && list.getChildCount() > 0;
        });
        return activity;
    }

    /** The fragment that MainFrameLayout shows. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.MainFrameLayout);
    }

    /** One part as listing.php, detay.php and alternatif.php give it. */
    public static String part(int id, String code, int ccs, int at, int mfs, int pq46, String lin1en) {
        return "{\"id\":" + id + ",\"parcakodu\":\"" + code + "\",\"variant\":\"V" + id + "\",\"ccs\":" + ccs
                + ",\"at\":" + at + ",\"angle\":1,\"mfs\":" + mfs + ",\"pq46\":" + pq46
                + ",\"lin1\":\"" + (lin1en.isEmpty() ? "" : "tr " + lin1en) + "\",\"lin2\":\"\",\"lin3\":\"\""
                + ",\"lin1en\":\"" + lin1en + "\",\"lin2en\":\"\",\"lin3en\":\"\"}";
    }
}
