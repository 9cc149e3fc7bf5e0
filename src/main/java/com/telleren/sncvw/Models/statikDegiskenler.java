/*
 * Holds app-wide String values in static fields, shared by every screen without an instance; each
 * reads null until its setter is called. videoPlayer reads getVideoId when its player is ready, so
 * setVideoId must run before that fragment is shown. The fields are package-private, so classes in
 * this package can also change them directly.
 */
package com.telleren.sncvw.Models;

public class statikDegiskenler {
    static String otomatikmi;
    static String ekranadi;
    static String parcakodu;
    static String parcaId;

    static String videoId;

    public static String getVideoId() {
        return videoId;
    }

    public static void setVideoId(String videoId) {
        statikDegiskenler.videoId = videoId;
    }

    public static String getParcaId() {
        return parcaId;
    }

    public static void setParcaId(String parcaId) {
        statikDegiskenler.parcaId = parcaId;
    }

    public static String getParcakodu() {
        return parcakodu;
    }

    public static void setParcakodu(String parcakodu) {
        statikDegiskenler.parcakodu = parcakodu;
    }

    public static String getOtomatikmi() {
        return otomatikmi;
    }

    public static void setOtomatikmi(String otomatikmi) {
        statikDegiskenler.otomatikmi = otomatikmi;
    }

    public static String getEkranadi() {
        return ekranadi;
    }

    public static void setEkranadi(String ekranadi) {
        statikDegiskenler.ekranadi = ekranadi;
    }


}
