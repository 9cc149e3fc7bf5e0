/*
 * Drives the part search end to end against a local PartsServer with canned replies keyed by
 * request path, starting from the home screen that MainActivity opens. Each test clicks real
 * views, then polls the main looper until the asynchronous replies have been bound into the detail
 * and alternative lists. assertDetailsAndAlternatives holds the checks shared by all three
 * successful paths: search from home, search from the detail screen, and tap on a home card.
 * searchMissing holds the shared not-found path, which is checked under both the default and the
 * Turkish locale.
 */
package com.telleren.sncvw;

import static com.telleren.sncvw.PartsServer.part;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telleren.sncvw.Fragments.araFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The part that every successful search resolves to: id 4, code 5K0953569AK, served by both
     * listing.php?kod=5K0953569AK and detay.php?id=4.
     */
    static final String FOUND = part(4, "5K0953569AK", 1, 0, 1, 0, "");
    /**
     * Two parts in this order, which assertDetailsAndAlternatives expects as the first and second
     * alternative cards.
     */
    static final String ALTERNATIVES = "[" + part(2, "1K0953549AH", 1, 1, 1, 0, "") + ","
            + part(5, "5K0953507DP", 1, 1, 1, 0, "Needs coding") + "]";

    PartsServer parts;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // FOUND is passed first, so it becomes the first home card that the tap test clicks; the
        // empty listing body for XX000 is what the app reports as not found.
        parts = PartsServer.current(FOUND, part(1, "1K0953513G", 0, 0, 1, 0, ""))
                .reply("listing.php?kod=5K0953569AK", "[" + FOUND + "]")
                .reply("detay.php?id=4", "[" + FOUND + "]")
                .reply("listing.php?kod=XX000", "")
                .start();
        activity = PartsServer.home();
    }

    @After
    public void stop() throws Exception {
        parts.stop();
    }

    @Test
    public void searchFromHomeShowsThePartAndItsAlternatives() throws Exception {
        // otomatik=1 because the otomatikmi checkbox is clicked below; without the click the app
        // would ask with otomatik=0 and get no registered reply.
        parts.reply("alternatif.php?parcakodu=5K0953569AK&otomatik=1&mfs=1", ALTERNATIVES);
        ((EditText) activity.findViewById(R.id.SearchEdit)).setText("AB/5K0953569AK");
        activity.findViewById(R.id.otomatikmi).performClick();
        activity.findViewById(R.id.btnSearch).performClick();

        assertDetailsAndAlternatives();
        assertTrue(parts.requests.contains("listing.php?kod=5K0953569AK"));
    }

    @Test
    public void searchOnTheDetailScreenUsesItsOwnBoxAndCheckbox() throws Exception {
        // The XX000 reply covers the alternatives request that the first, not-found search may
        // send, with otomatik=0 since no checkbox is ticked for it.
        parts.reply("alternatif.php?parcakodu=5K0953569AK&otomatik=1&mfs=1", ALTERNATIVES)
                .reply("alternatif.php?parcakodu=XX000&otomatik=0&mfs=1", "[]");
        ((EditText) activity.findViewById(R.id.SearchEdit)).setText("XX000");
        activity.findViewById(R.id.btnSearch).performClick();
        // Waiting for the XX000 listing request ensures the first search has been sent before the
        // detail screen's box is filled; searchMissing shows that a not-found search still leaves
        // XX000 in DetaySearchEdit.
        PartsServer.idleUntil(() -> parts.requests.contains("listing.php?kod=XX000"));

        ((EditText) activity.findViewById(R.id.DetaySearchEdit)).setText("5K0953569AK,123");
        activity.findViewById(R.id.Detayotomatikmi).performClick();
        activity.findViewById(R.id.DetaybtnSearch).performClick();

        assertDetailsAndAlternatives();
    }

    @Test
    public void tapOnAHomeCardOpensThatPartByIdAndAlternativeCardsStay() throws Exception {
        // otomatik=0 here because opening a card involves no checkbox.
        parts.reply("alternatif.php?parcakodu=5K0953569AK&otomatik=0&mfs=1", ALTERNATIVES);
        RecyclerView home = activity.findViewById(R.id.anasayfaRecycle);
        home.getChildAt(0).findViewById(R.id.listLinear).performClick();

        assertDetailsAndAlternatives();
        assertTrue(parts.requests.contains("detay.php?id=4"));

        // Snapshot of the request count, so the next tap can be shown to send nothing.
        int requests = parts.requests.size();
        RecyclerView alternatives = activity.findViewById(R.id.alternatifRecycle);
        alternatives.getChildAt(0).findViewById(R.id.listLinear).performClick();
        // Gives any request from the alternative-card tap a second to arrive before the count is
        // compared.
        PartsServer.idleFor(1000);
        assertEquals(requests, parts.requests.size());
        // The alternative tap is expected to switch to araFragment, not to fetch that part.
        assertTrue(PartsServer.shown(activity) instanceof araFragment);
    }

    @Test
    public void aCodeThatNoPartHoldsIsReportedNotFound() throws Exception {
        assertEquals("The requested part code was not found", searchMissing());
    }

    @Test
    @Config(qualifiers = "tr")
    public void notFoundIsTurkishUnderATurkishLocale() throws Exception {
        assertEquals("Aranan kod bulunamadı", searchMissing());
    }

    String searchMissing() throws Exception {
        ((EditText) activity.findViewById(R.id.SearchEdit)).setText("XX000");
        activity.findViewById(R.id.btnSearch).performClick();
        // The toast is posted once the empty listing reply is handled, so its presence marks the
        // end of the search.
        PartsServer.idleUntil(() -> ShadowToast.getLatestToast() != null);

        // The waiting dialog opened by the search must be closed on the not-found path too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("XX000", ((EditText) activity.findViewById(R.id.DetaySearchEdit)).getText().toString());
        Toast toast = ShadowToast.getLatestToast();
        // The message sits in a custom toast view, so it is read from R.id.toastmessage instead of
        // the toast's own text.
        return ((TextView) toast.getView().findViewById(R.id.toastmessage)).getText().toString();
    }

    void assertDetailsAndAlternatives() throws Exception {
        // Polls because the alternatives reply arrives after the details; the lookup is
        // null-checked since the list exists only once the detail screen is shown.
        PartsServer.idleUntil(() -> {
            RecyclerView alternatives = activity.findViewById(R.id.alternatifRecycle);
            return alternatives != null && alternatives.getChildCount() == 2;
        });
        RecyclerView details = activity.findViewById(R.id.detayRecycle);
        assertEquals(1, details.getChildCount());
        assertEquals("5K0953569AK", ((TextView) details.getChildAt(0).findViewById(R.id.Detayparcakodu)).getText().toString());
        // "Yes" matches FOUND's third part() argument of 1; StartTest shows 0 producing "No".
        assertEquals("Yes", ((TextView) details.getChildAt(0).findViewById(R.id.Detayccs)).getText().toString());
        RecyclerView alternatives = activity.findViewById(R.id.alternatifRecycle);
        assertEquals("1K0953549AH", ((TextView) alternatives.getChildAt(0).findViewById(R.id.parcakodu)).getText().toString());
        assertEquals("5K0953507DP", ((TextView) alternatives.getChildAt(1).findViewById(R.id.parcakodu)).getText().toString());
        // The detail box shows the cleaned code, without any slash prefix or comma suffix.
        assertEquals("5K0953569AK", ((EditText) activity.findViewById(R.id.DetaySearchEdit)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
