/*
 * Stand-in for Google Play services' BarcodeDetector, which no registry here serves: ZXing reads
 * the codes in each frame, in every format that it knows.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    @Override
    protected SparseArray<Barcode> detect(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        SparseArray<Barcode> found = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
            for (int i = 0; i < results.length; i++) {
                found.put(i, toBarcode(results[i]));
            }
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return found;
    }

    private static Barcode toBarcode(Result result) {
        Barcode barcode = new Barcode();
        barcode.displayValue = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        if (parsed instanceof EmailAddressParsedResult) {
            String[] tos = ((EmailAddressParsedResult) parsed).getTos();
            if (tos != null && tos.length > 0) {
                barcode.email = new Barcode.Email();
                barcode.email.address = tos[0];
            }
        }
        return barcode;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** Barcode.ALL_FORMATS: ZXing looks for every format that it reads. */
        public Builder setBarcodeFormats(int formats) {
            // The formats argument is ignored, so every format ZXing knows is read; in Google Play
            // services, setBarcodeFormats limits detection to the formats passed.
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
