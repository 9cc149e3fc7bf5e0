/*
 * Holds one int value, given in the constructor, changed through setSonuc, and printed by toString
 * as sonuc{sonuc=N}.
 */
package com.telleren.sncvw.Models;

public class sonuc {

    int sonuc;

    public sonuc(int sonuc) {
        this.sonuc = sonuc;
    }

    public int getSonuc() {
        return sonuc;
    }

    public void setSonuc(int sonuc) {
        this.sonuc = sonuc;
    }

    @Override
    public String toString() {
        return "sonuc{" +
                "sonuc=" + sonuc +
                '}';
    }
}
