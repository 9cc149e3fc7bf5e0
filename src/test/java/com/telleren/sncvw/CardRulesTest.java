/*
 * Binds one listePojo through listAdapter or detayAdapter without any RecyclerView, then checks
 * the row's Yes/No labels, the colour of both cards, whether the description card shows, and the
 * part icon. pojo fills the five flags and English texts and derives each Turkish text by
 * prefixing "tr ". The icon is judged by its centre pixel once Glide has set it. Glide is torn
 * down after each test so no load or cache outlives it.
 */
package com.telleren.sncvw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telleren.sncvw.Adapters.detayAdapter;
import com.telleren.sncvw.Adapters.listAdapter;
import com.telleren.sncvw.Models.listePojo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** The card rules of listAdapter and detayAdapter: labels, colours, icons and the description card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardRulesTest {

    /**
     * Card colours parsed from hex; the three icon constants are opaque ARGB values compared with
     * the icon's centre pixel.
     */
    static final int GREEN = Color.parseColor("#4CD4B0");
    static final int RED = Color.parseColor("#FC575E");
    static final int YELLOW = Color.parseColor("#EDD834");
    static final int OK1 = 0xFF1B5E20;
    static final int ERROR3 = 0xFFB71C1C;
    static final int ERROR4 = 0xFFE65100;

    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        Glide.tearDown();
    }

    @Test
    public void onlyOneIsYesAndCcsAlonePicksGreenOrRed() throws Exception {
        // Arguments run ccs, at, angle, mfs, pq46: at=2 and angle=-1 both read "No", so only 1
        // counts as yes, and ccs=1 with the rest mixed still gives green.
        View yes = bind(new listAdapter(list(pojo(1, 2, -1, 1, 0, "", "")), context));
        assertLabels(yes, "Yes", "No", "No", "Yes", "No");
        assertCard(yes, R.id.anacard, R.id.linCardView, GREEN, OK1, View.GONE);

        // ccs=2 is not 1, so the card turns red although at, angle are 1.
        View no = bind(new listAdapter(list(pojo(2, 1, 1, 0, 0, "", "")), context));
        assertLabels(no, "No", "Yes", "Yes", "No", "No");
        assertCard(no, R.id.anacard, R.id.linCardView, RED, ERROR3, View.GONE);
    }

    @Test
    public void pq46OrAnyDescriptionTurnsTheCardYellow() throws Exception {
        // pq46=1 makes the card yellow even with ccs=1, and the description card stays hidden
        // because both texts are empty.
        assertCard(bind(new listAdapter(list(pojo(1, 0, 0, 0, 1, "", "")), context)),
                R.id.anacard, R.id.linCardView, YELLOW, ERROR4, View.GONE);

        // All flags are 0, yet a non-empty lin2en alone gives yellow and shows the description
        // card with that text.
        View described = bind(new listAdapter(list(pojo(0, 0, 0, 0, 0, "", "Check the wiring")), context));
        assertEquals("Check the wiring", text(described, R.id.lin2Aciklama));
        assertCard(described, R.id.anacard, R.id.linCardView, YELLOW, ERROR4, View.VISIBLE);
    }

    @Test
    public void detailCardsFollowTheSameRules() throws Exception {
        // In the detail card ccs=1 wins green with at 0 and angle, mfs at 1.
        View green = bind(new detayAdapter(list(pojo(1, 0, 1, 1, 0, "", "")), context));
        assertEquals("Yes", text(green, R.id.Detayccs));
        assertEquals("No", text(green, R.id.Detayat));
        assertCard(green, R.id.detaycard, R.id.DetaylinCardView, GREEN, OK1, View.GONE);
        // Only ccs changes from the case above, to 0, and the card turns red.
        assertCard(bind(new detayAdapter(list(pojo(0, 0, 1, 1, 0, "", "")), context)),
                R.id.detaycard, R.id.DetaylinCardView, RED, ERROR3, View.GONE);
        View yellow = bind(new detayAdapter(list(pojo(1, 0, 1, 1, 0, "", "Needs coding")), context));
        assertEquals("Needs coding", text(yellow, R.id.Detaylin2Aciklama));
        assertCard(yellow, R.id.detaycard, R.id.DetaylinCardView, YELLOW, ERROR4, View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishLocaleShowsEvetHayirAndTheTurkishDescriptions() throws Exception {
        View list = bind(new listAdapter(list(pojo(0, 1, 0, 1, 0, "Kablo gerekir", "")), context));
        assertLabels(list, "Hayır", "Evet", "Hayır", "Evet", "Hayır");
        // pojo derived lin1 as "tr Kablo gerekir", which is what the Turkish locale shows.
        assertEquals("tr Kablo gerekir", text(list, R.id.lin1Aciklama));
        assertCard(list, R.id.anacard, R.id.linCardView, YELLOW, ERROR4, View.VISIBLE);

        View detail = bind(new detayAdapter(list(pojo(1, 0, 0, 0, 1, "", "")), context));
        assertEquals("Evet", text(detail, R.id.Detayccs));
        assertEquals("Evet", text(detail, R.id.Detaypq46));
        // pq46=1 turns the detail card yellow while the description card stays hidden.
        assertCard(detail, R.id.detaycard, R.id.DetaylinCardView, YELLOW, ERROR4, View.GONE);
    }

    static listePojo pojo(int ccs, int at, int angle, int mfs, int pq46, String lin1en, String lin2en) {
        listePojo pojo = new listePojo();
        pojo.setParcakodu("5K0953569AK");
        pojo.setCcs(ccs);
        pojo.setAt(at);
        pojo.setAngle(angle);
        pojo.setMfs(mfs);
        pojo.setPq46(pq46);
        pojo.setLin1en(lin1en);
        pojo.setLin2en(lin2en);
        pojo.setLin3en("");
        // An empty English text leaves the Turkish one empty too, so no description card appears
        // from it.
        pojo.setLin1(lin1en.isEmpty() ? "" : "tr " + lin1en);
        pojo.setLin2(lin2en.isEmpty() ? "" : "tr " + lin2en);
        pojo.setLin3("");
        return pojo;
    }

    static java.util.List<listePojo> list(listePojo pojo) {
        return Collections.singletonList(pojo);
    }

    <VH extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<VH> adapter) {
        // A bare FrameLayout is only a parent for inflation; the holder is never attached, so just
        // onCreateViewHolder and onBindViewHolder run.
        VH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    static void assertLabels(View card, String ccs, String at, String angle, String mfs, String pq46) {
        assertEquals(ccs, text(card, R.id.ccs));
        assertEquals(at, text(card, R.id.at));
        assertEquals(angle, text(card, R.id.angle));
        assertEquals(mfs, text(card, R.id.mfs));
        assertEquals(pq46, text(card, R.id.pq46));
    }

    static void assertCard(View card, int cardId, int descriptionId, int colour, int icon, int description) throws Exception {
        // Both the outer card and the description card must carry the same colour.
        assertEquals(colour, ((CardView) card.findViewById(cardId)).getCardBackgroundColor().getDefaultColor());
        assertEquals(colour, ((CardView) card.findViewById(descriptionId)).getCardBackgroundColor().getDefaultColor());
        assertEquals(description, card.findViewById(descriptionId).getVisibility());
        // The list row has parca_image and the detail row Detayparca_image; which one is found
        // picks the id.
        ImageView image = card.findViewById(card.findViewById(R.id.parca_image) != null ? R.id.parca_image : R.id.Detayparca_image);
        // Waits for Glide to set a drawable with the expected centre; if it never does, the assert
        // below fails and shows both colours in hex.
        PartsServer.idleUntil(() -> image.getDrawable() != null && centre(image.getDrawable()) == icon);
        assertEquals(Integer.toHexString(icon), Integer.toHexString(centre(image.getDrawable())));
    }

    /**
     * Draws into 8x8 and samples (4,4), the middle, so only the icon's centre colour matters, not
     * its size.
     */
    static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }
}
