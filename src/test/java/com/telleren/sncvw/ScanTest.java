/*
 * Drives the barkod scan screen, opened from MainActivity's fab, against PartsServer. scan encodes
 * a code as a 300x300 QR image, saves it as a temp PNG whose path goes into the camera.frame
 * system property, fires the surface callbacks once per frame and waits until the expected
 * listing.php search reaches the server. Other tests check the sample ViewPager and the zoom
 * dialog's size and screen orientation for each sample. camera.frame is cleared after every test.
 */
package com.telleren.sncvw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ToneGenerator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.telleren.sncvw.Fragments.barkod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    PartsServer parts;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        parts = PartsServer.current(PartsServer.part(4, "5K0953569AK", 1, 0, 1, 0, "")).start();
        activity = PartsServer.home();
    }

    @After
    public void stop() throws Exception {
        // Clearing the property keeps one test's frame from reaching the next.
        System.clearProperty("camera.frame");
        parts.stop();
    }

    @Test
    public void fabOpensTheScanScreenWithItsSampleImages() throws Exception {
        MainActivity.fab.performClick();
        PartsServer.idleFor(300);

        assertTrue(PartsServer.shown(activity) instanceof barkod);
        assertTrue(activity.findViewById(R.id.surface_view) instanceof SurfaceView);
        // Three sample pages, each with one dot in nokta.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.nokta)).getChildCount());
    }

    @Test
    public void aScannedPartCodeIsSearched() throws Exception {
        // The text view shows the raw scan while the search uses "5K0953569AK", the same result
        // barcodeDecode gives for this string.
        TextView text = scan("5K0953569AK,123", "listing.php?kod=5K0953569AK", 1, false);
        assertEquals("5K0953569AK,123", text.getText().toString());
        // The first tone played on a scan is the CDMA pip.
        assertEquals(ToneGenerator.TONE_CDMA_PIP, ShadowToneGenerator.getPlayedTones().get(0).type());
    }

    @Test
    public void aCodeSeenInTwoFramesIsHandledOnce() throws Exception {
        scan("5K0953569AK,123", "listing.php?kod=5K0953569AK", 2, false);
        // The same code over two frames still plays one tone, so it was handled once.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void theCameraStartsWhenItsPermissionIsGranted() throws Exception {
        // asked is true, so permission is granted only through the request result.
        scan("5K0953569AK,123", "listing.php?kod=5K0953569AK", 1, true);
    }

    @Test
    public void aScannedEmailAddressIsSearchedByItsAddress() throws Exception {
        TextView text = scan("mailto:parts@example.com", "listing.php?kod=parts@example.com", 1, false);
        // Both the shown text and the search use the part after the mailto scheme.
        assertEquals("parts@example.com", text.getText().toString());
    }

    /** Shows the code to the camera for that many frames; asked: the permission is granted only when asked for. */
    TextView scan(String code, String search, int frames, boolean asked) throws Exception {
        // A set module is dark; the matrix is the bitmap's size, so each pixel maps to one cell.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.frame", file.getPath());
        // Granting beforehand means the screen finds the permission already held.
        if (!asked) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }

        MainActivity.fab.performClick();
        PartsServer.idleFor(300);
        TextView text = activity.findViewById(R.id.barcode_text);
        SurfaceView surface = activity.findViewById(R.id.surface_view);
        SurfaceHolder holder = surface.getHolder();
        for (int i = 0; i < frames; i++) {
            // The fake surface holder never creates a surface by itself, so each round calls
            // surfaceCreated on every registered callback.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            // Waits while a thread named CameraSource is alive, at most 400 rounds of 25 ms, so
            // one frame round ends before the next.
            for (int wait = 0; wait < 400 && Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(thread -> thread.getName().equals("CameraSource")); wait++) {
                Thread.sleep(25);
            }
        }
        if (asked) {
            // The last request is answered as granted only after the surface callbacks, so the
            // camera can start only once this result arrives.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
        }
        // Ends once PartsServer logged the expected key, e.g. "listing.php?kod=5K0953569AK".
        PartsServer.idleUntil(() -> parts.requests.contains(search));
        assertTrue(parts.requests.contains(search));
        return text;
    }

    @Test
    public void aTappedSampleOpensTheZoomDialogSizedToItsShape() throws Exception {
        MainActivity.fab.performClick();
        PartsServer.idleFor(300);
        Rect frame = new Rect();
        // The visible frame's width is the base for the dialog widths: 0.6 of it for page 0 and
        // 0.5 for page 1.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        Dialog tall = zoom(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The cast truncates, so a width of 321 expects 192.
        assertEquals((int) (frame.width() * 0.6f), zoomView(tall).getMinimumWidth());
        tall.cancel();
        PartsServer.idleFor(100);
        // Cancelling the dialog sets the orientation back to USER.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());

        Dialog wide = zoom(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
        assertEquals((int) (frame.width() * 0.5f), zoomView(wide).getMinimumWidth());
        ImageView rotated = wide.findViewById(R.id.zoomview);
        PartsServer.idleUntil(() -> rotated.getDrawable() != null);
        // The wide sample is shown turned, so its drawable comes out taller than wide.
        assertTrue(rotated.getDrawable().getIntrinsicHeight() > rotated.getDrawable().getIntrinsicWidth());
        wide.cancel();

        zoom(2);
        // Page 2 asks for landscape while its dialog is open.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    Dialog zoom(int page) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(page, false);
        PartsServer.idleFor(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager keeps neighbour pages laid out beside the current one; only the child
            // whose left edge equals the scroll offset is on screen, so only it is clicked.
            if (child.getLeft() == pager.getScrollX()) {
                child.findViewById(R.id.sliderImage).performClick();
            }
        }
        PartsServer.idleFor(200);
        return ShadowDialog.getLatestDialog();
    }

    static View zoomView(Dialog dialog) {
        // The minimum width checked by the test is set on the zoom image's parent, not the image.
        return (View) dialog.findViewById(R.id.zoomview).getParent();
    }
}
