/*
 * Stand-in for Google Play services' CameraSource: this host has no camera. start() takes the
 * image file named by the system property camera.frame, when there is one, and hands it once to
 * the detector on the source's own thread, as a camera hands on its frames; with no such file it
 * delivers nothing. stop() and release() end it.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CameraSource {

    private final Detector<?> detector;
    private volatile boolean running;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("camera.frame");
        if (path == null || !new File(path).isFile()) {
            return this;
        }
        final Bitmap frame;
        try (FileInputStream in = new FileInputStream(path)) {
            frame = BitmapFactory.decodeStream(in);
        }
        if (frame == null) {
            throw new IOException("camera.frame is not an image: " + path);
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    detector.receiveFrame(frame);
                }
            }
        }, "CameraSource").start();
        return this;
    }

    public void stop() {
        running = false;
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * Width and height are ignored here, unlike Play services, which asks the camera for that
         * preview size.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
