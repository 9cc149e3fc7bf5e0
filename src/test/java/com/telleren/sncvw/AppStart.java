/*
 * Starts MainActivity under Robolectric and runs the main looper until its first screen has
 * content or it finishes. It then picks the activity actually on screen, prints any custom toast
 * text and every visible text on that screen, and draws the decor view into a PNG.
 */
package com.telleren.sncvw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telleren.sncvw.RestApi.BaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this host (not a test, and not in the default run): MainActivity under
 * Robolectric against the parts service at -Dparts.url (default http://127.0.0.1:8080/api/).
 * Prints the texts of the first screen and writes target/start.png.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before the activity is built, since its setup may already send requests.
        BaseUrl.url = System.getProperty("parts.url", "http://127.0.0.1:8080/api/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = main.findViewById(R.id.MainFrameLayout);
        // Stops once the activity finishes, or once the frame holds a fragment and either there is
        // no home list or that list has rows; idleUntil gives up after about ten seconds.
        PartsServer.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.anasayfaRecycle);
            return main.isFinishing() || frame.getChildCount() > 0 && (list == null || list.getChildCount() > 0);
        });
        // A further 1.5 seconds lets image loads and late callbacks finish before the texts and
        // picture are taken.
        PartsServer.idleFor(1500);

        Activity screen = main;
        Intent next = shadowOf(main).getNextStartedActivity();
        // If MainActivity finished after starting another activity, that intent is built as cikis
        // and reported instead.
        if (main.isFinishing() && next != null) {
            screen = Robolectric.buildActivity(cikis.class, next).setup().get();
        }
        Toast toast = ShadowToast.getLatestToast();
        // Only a toast with a custom view is printed, read from toastmessage; a plain text toast
        // prints nothing.
        if (toast != null && toast.getView() != null) {
            System.out.println("toast: " + ((TextView) toast.getView().findViewById(R.id.toastmessage)).getText());
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);

        // NATIVE graphics mode is what makes draw put real pixels into this bitmap.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk; a view that is not VISIBLE is skipped with its whole subtree, so texts
     * inside a hidden group never print.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
