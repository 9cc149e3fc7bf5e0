/*
 * Stand-in for Google Play services' Barcode, which no registry here serves: one code read from a
 * frame, with its text and, when the text is an e-mail address, that address.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    /** Every format that the detector can read. */
    public static final int ALL_FORMATS = 0;

    public String displayValue;
    public Email email;

    public static class Email {
        public String address;
    }
}
