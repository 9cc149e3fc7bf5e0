/*
 * Declares the Retrofit GET endpoints; each relative path is resolved against the client's base
 * URL, and @Query arguments become query parameters.
 */
package com.telleren.sncvw.RestApi;

import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.Models.sonuc;
import com.telleren.sncvw.Models.videolist;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApi {


    /**
     * Retrofit leaves out a query parameter whose argument is null.
     */
    @GET("listing.php")
    Call<List<listePojo>> listele(@Query("kod")String kod);

    @GET("detay.php")
    Call<List<listePojo>> detayGetir(@Query("id")String id);

    /**
     * Arguments map to the parcakodu, otomatik and mfs parameters.
     */
    @GET("alternatif.php")
    Call<List<listePojo>> alternatif(@Query("parcakodu")String parcakodu,@Query("otomatik")String otomatik,@Query("mfs")String mfs);

    @GET("videoHelp.php")
    Call<List<videolist>> resimgetir();

    @GET("surum.php")
    Call<sonuc> surumkontrol(@Query("surum")String surum);

}
