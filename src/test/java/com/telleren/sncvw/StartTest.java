/*
 * Checks what MainActivity does after its startup version check returns sonuc 0: it fetches
 * listing.php?kod=% and fills the home list. One test checks the text, colour and description
 * visibility of each card. The other checks that the waiting dialog closes when the list reply
 * fails or cannot be parsed. Each test builds its own PartsServer, and the shared @After stops it.
 */
package com.telleren.sncvw;

import static com.telleren.sncvw.PartsServer.part;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    PartsServer parts;

    @After
    public void stop() throws Exception {
        parts.stop();
    }

    @Test
    public void versionZeroOpensTheHomeListOfEveryPart() throws Exception {
        parts = PartsServer.current(part(1, "5K0953569AK", 1, 1, 1, 0, ""), part(2, "1K0953513G", 0, 0, 1, 0, ""),
                part(3, "3C0953513", 1, 0, 0, 0, "Check the wiring")).start();
        MainActivity activity = PartsServer.home();

        RecyclerView list = activity.findViewById(R.id.anasayfaRecycle);
        // All three cards are laid out because Robolectric's default screen is tall enough for
        // them.
        assertEquals(3, list.getChildCount());
        assertCard(list.getChildAt(0), "5K0953569AK", "Yes", "#4CD4B0", View.GONE);
        assertCard(list.getChildAt(1), "1K0953513G", "No", "#FC575E", View.GONE);
        assertCard(list.getChildAt(2), "3C0953513", "Yes", "#EDD834", View.VISIBLE);
        assertEquals("No", ((TextView) list.getChildAt(2).findViewById(R.id.at)).getText().toString());
        assertEquals("Check the wiring", ((TextView) list.getChildAt(2).findViewById(R.id.lin1Aciklama)).getText().toString());
    }

    @Test
    public void aHomeListThatIsRefusedOrFailsClosesItsWaitingDialog() throws Exception {
        // Only the version reply is registered up front; the listing reply is set anew in each
        // round.
        parts = new PartsServer().reply("surum.php?surum=1.6", "{\"sonuc\":0}").start();
        // Two bad listing replies: null, and "{", which is truncated JSON.
        for (String list : new String[] {null, "{"}) {
            parts.reply("listing.php?kod=%", list).requests.clear();
            // A fresh activity per round repeats the startup version check and listing fetch.
            Robolectric.buildActivity(MainActivity.class).setup();
            PartsServer.idleUntil(() -> parts.requests.contains("listing.php?kod=%"));
            PartsServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    static void assertCard(View card, String code, String ccs, String colour, int description) {
        assertEquals(code, ((TextView) card.findViewById(R.id.parcakodu)).getText().toString());
        assertEquals(ccs, ((TextView) card.findViewById(R.id.ccs)).getText().toString());
        // Compares packed ARGB ints, so the expected hex string goes through the same
        // Color.parseColor.
        assertEquals(Color.parseColor(colour), ((CardView) card.findViewById(R.id.anacard)).getCardBackgroundColor().getDefaultColor());
        assertEquals(description, card.findViewById(R.id.linCardView).getVisibility());
    }
}
