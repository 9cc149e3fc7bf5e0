/*
 * Scans a barcode with the camera and opens araFragment with the scanned value as the part code.
 * onCreateView sets up the image slider with its dot indicator and, once the scanner frame has
 * been laid out, an endless up-and-down animation of the scan bar. Each onResume builds a new
 * detector, camera source and surface callback; the callback starts the camera when the surface
 * exists and CAMERA permission is held, and otherwise asks for it. onPause releases the camera and
 * removes the callback, so that set is rebuilt on every resume. The first detection is stored in
 * barcodeData; it beeps, writes the statics and switches screens.
 */
package com.telleren.sncvw.Fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telleren.sncvw.Adapters.resimSliderAdapter;
import com.telleren.sncvw.ChangeFragment;
import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.R;

import java.io.IOException;

import me.relex.circleindicator.CircleIndicator;

public class barkod extends Fragment {

    private SurfaceView surfaceView;
    private ToneGenerator toneGen1;
    private TextView barcodeText;
    /**
     * Null until the first code is read; once set, every later detection batch is ignored for the
     * life of this fragment instance.
     */
    private String barcodeData;
    View view;
    private CameraSource cameraSource;
    /**
     * Request code checked again in onRequestPermissionsResult; both places must use the same
     * value.
     */
    private final static int REQUEST_CAMERA_PERMISSION = 201;
    private BarcodeDetector barcodeDetector;
    ViewPager slider;
    CircleIndicator nokta;
    resimSliderAdapter adp;
    /**
     * Drawable ids shown by the slider, in this order.
     */
    int [] images={

            R.drawable.orn,
            R.drawable.orn2,
            R.drawable.orn3

    };

    View scannerLayout, scannerBar;
    ObjectAnimator animator;
    /**
     * Kept so onPause can remove the exact callback added in initialiseDetectorsAndSources, and so
     * a granted permission can call its surfaceCreated.
     */
    SurfaceHolder.Callback surfaceCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.fragment_barkod, container, false);
        // Full volume on the music stream; each scan plays a 150 ms tone.
        toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        surfaceView = view.findViewById(R.id.surface_view);
        barcodeText = view.findViewById(R.id.barcode_text);

        slider=view.findViewById(R.id.viewPager);
        nokta=view.findViewById(R.id.nokta);
        adp=new resimSliderAdapter(images,getContext(),getActivity());
        slider.setAdapter(adp);

        nokta.setViewPager(slider); /*nokta ayarla*/
        // Draws the dot indicator above the pager where the two overlap.
        nokta.bringToFront();

        /*animasyon*/
        scannerLayout = view.findViewById(R.id.scannerLayout);
        scannerBar = view.findViewById(R.id.scannerBar);

        animator = null;

        ViewTreeObserver vto = scannerLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener is removed on its first call so the animator is built once;
                // otherwise every later layout pass would start another animator.
                scannerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                float startY, endY;
                startY = scannerLayout.getY();
                // The bar travels the frame's height: a frame at y 200 with height 600 gives
                // translationY values from 200 to 800.
                endY = startY + scannerLayout.getHeight();

                /*Animator Set up*/
                animator = ObjectAnimator.ofFloat(scannerBar, "translationY", scannerLayout.getY(), endY);
                // REVERSE with INFINITE repeats makes the bar sweep down and back up, 3000 ms each
                // way, until onDestroyView cancels it.
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(3000);
                animator.start();

            }
        });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here is why onResume builds a new CameraSource; removing the
        // callback keeps callbacks from piling up on the holder, one per resume.
        cameraSource.release();
        surfaceView.getHolder().removeCallback(surfaceCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animator != null) {
            animator.cancel();
        }
    }

    private void initialiseDetectorsAndSources() {

        try{
            final ChangeFragment fragment=new ChangeFragment(getContext());
            // ALL_FORMATS lets every supported format through, so both QR and linear codes reach
            // the processor.
            barcodeDetector = new BarcodeDetector.Builder(getContext())
                    .setBarcodeFormats(Barcode.ALL_FORMATS )
                    .build();

            // Requests a 1920x1080 preview with autofocus on.
            cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                    .setRequestedPreviewSize(1920, 1080)
                    .setAutoFocusEnabled(true)
                    .build();

            surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        // Without the permission the camera is not started here;
                        // onRequestPermissionsResult calls this method again once the permission
                        // is granted.
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            cameraSource.start(surfaceView.getHolder());
                        } else {
                            requestPermissions(new
                                    String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Stops the preview when the surface goes away; the release in onPause frees
                    // the camera itself.
                    cameraSource.stop();
                }
            });

            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void release() {

                }

                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {
                    // Detections arrive on the detector's worker thread, so the array is captured
                    // and the UI work is posted to run on the main thread through barcodeText.
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                    if (barcodes.size() != 0)
                    {
                        barcodeText.post(new Runnable() {
                            @Override
                            public void run() {
                                // A code that stays in view is seen in several frames: only the first is handled.
                                if (barcodeData != null) {
                                    return;
                                }

                                try{
                                    // A code that carries an email address is read as that
                                    // address; any other code uses its displayValue.
                                    if(barcodes.valueAt(0).email!=null){

                                        barcodeText.removeCallbacks(null);
                                        barcodeData = barcodes.valueAt(0).email.address;
                                        barcodeText.setText(
                                                barcodeData
                                        );
                                        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        // The scanned text becomes the part code and the id is
                                        // cleared, so araFragment searches by code.
                                        statikDegiskenler.setParcakodu(barcodeData);
                                        statikDegiskenler.setParcaId("");
                                        // The camera is released before leaving, since the next
                                        // screen does not use it.
                                        cameraSource.release();
                                        ChangeFragment.change(new araFragment());

                                    }else{

                                        barcodeData = barcodes.valueAt(0).displayValue;
                                        barcodeText.setText(
                                                barcodeData
                                        );
                                        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        statikDegiskenler.setParcakodu(barcodeData);
                                        statikDegiskenler.setParcaId("");
                                        cameraSource.release();
                                        ChangeFragment.change(new araFragment());
                                    }
                                }catch (Exception e){

                                }



                            }
                        });
                    }
                }
            });
        }catch (Exception e){

        }


    }
    @Override
    public void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses this screen, and its result comes before onResume makes the
            // new camera source and callback: the surface is handed to that callback once the resume is done.
            surfaceView.post(new Runnable() {
                @Override
                public void run() {
                    surfaceCallback.surfaceCreated(surfaceView.getHolder());
                }
            });
        }
    }
}
