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

    /**
     * Returns an unexecuted Call; the caller must execute or enqueue it, and a Retrofit Call runs
     * only once.
     */
    public Call<List<listePojo>> listele(String kod) {
        Call<List<listePojo>> call=getRestApiClient().listele(kod);
        return call;
    }

    public Call<List<listePojo>> detayGetir(String id) {
        Call<List<listePojo>> call=getRestApiClient().detayGetir(id);
        return call;
    }

    /**
     * Arguments are passed in this order as the query parameters parcakodu, otomatik and mfs.
     */
    public Call<List<listePojo>> alternatif(String parcakodu, String otomatik, String mfs) {
        Call<List<listePojo>> call=getRestApiClient().alternatif(parcakodu,otomatik,mfs);
        return call;
    }

    public Call<List<videolist>> resimgetir() {
        Call<List<videolist>> call=getRestApiClient().resimgetir();
        return call;
    }

    public Call<sonuc> surumkontrol(String surum) {
        Call<sonuc> call=getRestApiClient().surumkontrol(surum);
            return call;
    }
}
