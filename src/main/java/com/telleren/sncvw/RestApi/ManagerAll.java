/*
 * Exposes the RestApi endpoints through one shared instance, with each method passing its
 * arguments unchanged to a RestApi obtained from BaseManager. Every method returns a Retrofit Call
 * that has not run yet, so the caller chooses whether to execute it synchronously or enqueue it.
 */
package com.telleren.sncvw.RestApi;

import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.Models.sonuc;
import com.telleren.sncvw.Models.videolist;

import java.util.List;

import retrofit2.Call;

public class ManagerAll extends BaseManager {

    /**
     * Created eagerly when the class loads, so getOurInstance never returns null.
     */
    static ManagerAll ourInstance=new ManagerAll();

    public static synchronized ManagerAll getOurInstance()
    {
        return ourInstance;
    }

    public Call<List<listePojo>> listele(String kod) {
        return getRestApiClient().listele(kod);
    }

    public Call<List<listePojo>> detayGetir(String id) {
        return getRestApiClient().detayGetir(id);
    }

    public Call<List<listePojo>> alternatif(String parcakodu, String otomatik, String mfs) {
        return getRestApiClient().alternatif(parcakodu,otomatik,mfs);
    }

    public Call<List<videolist>> resimgetir() {
        return getRestApiClient().resimgetir();
    }

    public Call<sonuc> surumkontrol(String surum) {
        return getRestApiClient().surumkontrol(surum);
    }
}
