/*
 * Pins barcodeDecode's output on sample strings, one test per pass. A comma pass keeps the segment
 * that starts with a known prefix, and slash and hash passes cut from the prefix. The 5Q prefixes
 * and the FFF removal belong to the hash pass only, and input with no separator comes back
 * unchanged.
 */
package com.telleren.sncvw;

import static com.telleren.sncvw.Models.barcodeDecode.barcodeDecode;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDecodeTest {

    @Test
    public void commaPassKeepsTheSegmentThatStartsWithAKnownPrefix() {
        assertEquals("5K0953569AK", barcodeDecode("5K0953569AK,123"));
        assertEquals("1K0953513G", barcodeDecode("X9,1K0 953513G"));
        assertEquals("3C0953513N", barcodeDecode("1K0953513G,3C0953513N"));
        // a prefix inside a segment does not count here, and the spaces still go
        assertEquals("AB5K0953,CD", barcodeDecode("AB5K0953, CD"));
    }

    @Test
    public void slashAndHashPassesCutFromThePrefix() {
        // Leading "AB" is dropped up to the prefix, and everything from "/" on is dropped.
        assertEquals("1K0953513G", barcodeDecode("AB1K0953513G/2024"));
        assertEquals("5K0953569AK", barcodeDecode("Q/XY5K0953 569AK"));
        assertEquals("3C0953513N", barcodeDecode("0013C0953513N#77"));
    }

    @Test
    public void fiveQPrefixesAndFffRemovalBelongToTheHashPassOnly() {
        assertEquals("5Q0953549E", barcodeDecode("AB5Q0953549E#1"));
        assertEquals("5Q1953507", barcodeDecode("#ZZ5Q1953507"));
        // With "/" rather than "#", the 5Q prefix is not searched for, so the whole string
        // survives.
        assertEquals("AB5Q0953549E/1", barcodeDecode("AB5Q0953549E/1"));
        assertEquals("5K0953569AK", barcodeDecode("FF5K0FFF953569AK#9"));
        assertEquals("5K0FFF953569AK", barcodeDecode("FF/5K0FFF953569AK"));
    }

    @Test
    public void aCodeWithNoSeparatorIsLeftAsItIs() {
        // Without ",", "/" or "#" even the space is kept.
        assertEquals("XX 000", barcodeDecode("XX 000"));
    }
}
