/*
 * Pulls a part code out of a scanned barcode string by splitting it on commas, then slashes, then
 * hashes, and keeping the piece that holds a known prefix. The three stages run in that order,
 * each on the result of the one before. A stage runs only if its separator is present, and each
 * stage that runs removes spaces from its result.
 */
package com.telleren.sncvw.Models;

import android.util.Log;

public class barcodeDecode {

    /**
     * barkod must not be null, since indexOf is called on it. When several pieces match, the last
     * matching piece wins, and within one piece a later prefix test overrides an earlier one. If
     * no piece matches, the input comes back with only its spaces removed.
     */
    public static String barcodeDecode(String barkod){
        Log.e("gelen",barkod);
        int index;

        if(barkod.indexOf(",")>-1){
            String[] gelen = barkod.split(",");

            // Example: "ABC,1K0123 456,XYZ" splits into three pieces, and only the second starts
            // with 1K0, so barkod becomes "1K0123456" once spaces are removed.
            for (int i=0;i<gelen.length;i++){
                if(gelen[i].toUpperCase().startsWith("1K0")){
                    barkod = gelen[i];
                }

                if(gelen[i].toUpperCase().startsWith("3C0")){
                    barkod = gelen[i];
                }

                if(gelen[i].toUpperCase().startsWith("5K0")){
                    barkod = gelen[i];
                }
            }
            barkod = barkod.replace(" ","");
            barkod = barkod.trim();
        }

        if(barkod.indexOf("/")>-1){
            String[] gelen = barkod.split("/");

            for (int i=0;i<gelen.length;i++){

                // Unlike the comma stage, the prefix may sit anywhere in the piece. The text from
                // the match to the end is kept, with the case as scanned, because upper case is
                // used only for the test.
                if(gelen[i].toUpperCase().indexOf("1K0")>-1){
                    index = gelen[i].toUpperCase().indexOf("1K0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                if(gelen[i].toUpperCase().indexOf("3C0")>-1){
                    index = gelen[i].toUpperCase().indexOf("3C0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                if(gelen[i].toUpperCase().indexOf("5K0")>-1){
                    index = gelen[i].toUpperCase().indexOf("5K0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }
            }
            barkod = barkod.replace(" ","");
            barkod = barkod.trim();
        }

        if(barkod.indexOf("#")>-1){
            String[] gelen = barkod.split("#");

            for (int i=0;i<gelen.length;i++){

                if(gelen[i].toUpperCase().indexOf("1K0")>-1){
                    index = gelen[i].toUpperCase().indexOf("1K0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                if(gelen[i].toUpperCase().indexOf("3C0")>-1){
                    index = gelen[i].toUpperCase().indexOf("3C0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                if(gelen[i].toUpperCase().indexOf("5K0")>-1){
                    index = gelen[i].toUpperCase().indexOf("5K0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                // Only the hash stage also accepts 5Q0 and 5Q1.
                if(gelen[i].toUpperCase().indexOf("5Q0")>-1){
                    index = gelen[i].toUpperCase().indexOf("5Q0");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }

                if(gelen[i].toUpperCase().indexOf("5Q1")>-1){
                    index = gelen[i].toUpperCase().indexOf("5Q1");
                    barkod = gelen[i].substring(index, gelen[i].length());
                }
            }
            barkod = barkod.replace(" ","");
            barkod = barkod.trim();

            // Example: "X#AB5Q0123FFF" keeps "5Q0123FFF" from the second piece, and every FFF is
            // then removed, giving "5Q0123".
            index=barkod.indexOf("FFF");
            if(index >-1){
                barkod=barkod.replace("FFF","");
            }
        }
        return barkod;
    }

}
