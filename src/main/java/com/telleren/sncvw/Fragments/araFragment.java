/*
 * Shows one part and its alternatives in two lists, and lets the user start a new search on the
 * same screen. On creation it reads the part id, part code and flag from statikDegiskenler: with
 * no id it calls Ara on the code, otherwise DetayGetir on the id. Both fill recMain and then,
 * inside their success callback, call getirAlternatif with the part code and the first result's
 * mfs, so the alternatives request is only sent after the main one succeeds. Each of the three
 * methods opens its own cancelable progress dialog, and an exception thrown while starting a
 * request is caught and ignored.
 */
package com.telleren.sncvw.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleren.sncvw.Adapters.detayAdapter;
import com.telleren.sncvw.Adapters.listAdapter;
import com.telleren.sncvw.Models.barcodeDecode;
import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.R;
import com.telleren.sncvw.RestApi.ManagerAll;
import com.telleren.sncvw.ToastMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class araFragment extends Fragment {

    RecyclerView recMain,alternatif;
    View view;
    detayAdapter adp;
    listAdapter lsadp;
    List<listePojo> detaylist,alterlist;
    EditText DetaySearchEdit;
    Button DetaybtnSearch;
    /**
     * gelenKod holds the decoded code of the latest Ara call and is read back in its callbacks;
     * otomatik is the "1" or "0" flag sent with the alternatives request.
     */
    String parcaId,gelenKod,parcakodu,msg,baslik,fail,otomatik;
    CheckBox Detayotomatikmi;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_ara, container, false);

        recMain=view.findViewById(R.id.detayRecycle);
        alternatif=view.findViewById(R.id.alternatifRecycle);


        recMain.setLayoutManager(new LinearLayoutManager(getContext()));
        alternatif.setLayoutManager(new LinearLayoutManager(getContext()));

        //language
        if (!"tr".equals(Locale.getDefault().getLanguage())){
            msg="Loading";
            baslik="Please Waiting...";
            fail="The requested part code was not found";
        }
        else{
            msg="Yükleniyor";
            baslik="Lütfen Bekleyiniz...";
            fail="Aranan kod bulunamadı";
        }


        // The statics are read before the views below are looked up; this works because the
        // requests only touch DetaySearchEdit from their callbacks, which Retrofit delivers on the
        // main thread after onCreateView has returned.
        try{
            parcaId= statikDegiskenler.getParcaId();
            parcakodu=statikDegiskenler.getParcakodu();
            otomatik=statikDegiskenler.getOtomatikmi();
            // With no part id the screen searches by code; anasayfaFragment and barkod set the id
            // to "" before opening this screen so that this branch is taken.
            if(parcaId == "" || parcaId == null){

                Ara(parcakodu);
            }
            else{

                DetayGetir(parcaId);
            }

        }catch (Exception e){

        }
        Detayotomatikmi=view.findViewById(R.id.Detayotomatikmi);
        Detayotomatikmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Detayotomatikmi.isChecked()){
                    otomatik="1";
                    statikDegiskenler.setOtomatikmi("1");
                }else{
                    otomatik="0";
                    statikDegiskenler.setOtomatikmi("0");
                }
            }
        });
        // Writes back the flag just read, so statikDegiskenler keeps that value until the box is
        // tapped.
        statikDegiskenler.setOtomatikmi(otomatik);

        DetaybtnSearch=view.findViewById(R.id.DetaybtnSearch);
        DetaySearchEdit=view.findViewById(R.id.DetaySearchEdit);

        DetaybtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A search from here stays on this screen: the code is stored in the statics and
                // Ara runs directly, refilling both lists.
                statikDegiskenler.setOtomatikmi(otomatik);
                statikDegiskenler.setParcakodu(DetaySearchEdit.getText().toString());
                Ara(statikDegiskenler.getParcakodu());

            }
        });


        return view;
    }



    void Ara(final String kod ){

        try{
            // The raw code is kept first and then replaced by barcodeDecode's result, so the
            // request, the alternatives call and the text put back in the field all use the
            // decoded form.
            gelenKod=kod;
            detaylist=new ArrayList<>();
            final ProgressDialog progressDialog=new ProgressDialog(getContext());
            progressDialog.setMessage(baslik);
            progressDialog.setTitle(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            gelenKod=barcodeDecode.barcodeDecode(gelenKod);
            Call<List<listePojo>> listele= ManagerAll.getOurInstance().listele(gelenKod);
            listele.enqueue(new Callback<List<listePojo>>() {
                @Override
                public void onResponse(Call<List<listePojo>> call, Response<List<listePojo>> response) {
                    // Only a successful response closes this dialog; otherwise it stays open until
                    // the user dismisses it, which its cancelable setting allows.
                    if(response.isSuccessful()){

                        detaylist=response.body();

                        adp=new detayAdapter(detaylist,getContext());

                        recMain.setAdapter(adp);
                        // String concatenation turns the first result's mfs into text before it is
                        // sent along with the decoded code and the flag.
                        getirAlternatif(gelenKod,otomatik,response.body().get(0).getMfs()+"");
                        progressDialog.cancel();

                    }
                }

                @Override
                public void onFailure(Call<List<listePojo>> call, Throwable t) {
                    try{
                        // A network failure is reported as a not-found message in a long toast,
                        // and the decoded code is put back in the search field so it can be
                        // edited.
                        ToastMessage.make(getContext(), fail, R.drawable.attention, Toast.LENGTH_LONG, Color.WHITE, Color.BLACK);
                        progressDialog.cancel();
                        DetaySearchEdit.setText(""+gelenKod);
                    }
                    catch (Exception g){
                        progressDialog.cancel();
                        DetaySearchEdit.setText(""+gelenKod);
                    }


                }
            });
        }catch (Exception e){

        }

    }

    void DetayGetir(final String parcaId ){

        try{
            detaylist=new ArrayList<>();

            final ProgressDialog progressDialog=new ProgressDialog(getContext());
            progressDialog.setMessage(baslik);
            progressDialog.setTitle(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            Call<List<listePojo>> listele= ManagerAll.getOurInstance().detayGetir(parcaId);
            listele.enqueue(new Callback<List<listePojo>>() {
                @Override
                public void onResponse(Call<List<listePojo>> call, Response<List<listePojo>> response) {
                    if(response.isSuccessful()){

                        detaylist=response.body();

                        adp=new detayAdapter(detaylist,getContext());

                        recMain.setAdapter(adp);
                        // Here the part code comes from the first returned item rather than from
                        // the statics, and it is stored in the parcakodu field before the
                        // alternatives request.
                        parcakodu=response.body().get(0).getParcakodu();

                       getirAlternatif(parcakodu,otomatik,response.body().get(0).getMfs()+"");
                        progressDialog.cancel();

                    }
                }

                @Override
                public void onFailure(Call<List<listePojo>> call, Throwable t) {
                    // On failure only the dialog is closed; unlike Ara, no toast is shown.
                    progressDialog.cancel();
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Fills the alternatives list from the code, flag and mfs, then writes the code into the
     * search field, so after a load by id the field shows that part's code.
     */
    void getirAlternatif(final String parcakodu, String oto, String mfs){
        try{
            alterlist=new ArrayList<>();
            final ProgressDialog progressDialog=new ProgressDialog(getContext());
            progressDialog.setMessage(baslik);
            progressDialog.setTitle(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            Call<List<listePojo>> alternatifGetir=ManagerAll.getOurInstance().alternatif(parcakodu,oto,mfs);
            alternatifGetir.enqueue(new Callback<List<listePojo>>() {
                @Override
                public void onResponse(Call<List<listePojo>> call, Response<List<listePojo>> response) {

                    if (response.isSuccessful()){

                        alterlist=response.body();
                        lsadp=new listAdapter(alterlist,getContext());
                        // Records "detay" as the screen name, replacing the "anasayfa" set by the
                        // start screen.
                        statikDegiskenler.setEkranadi("detay");
                        alternatif.setAdapter(lsadp);
                        progressDialog.cancel();
                        // Uses the parameter, which on the Ara path is the decoded code and on the
                        // DetayGetir path is the code from the first detail item.
                        DetaySearchEdit.setText(""+parcakodu);
                    }
                }

                @Override
                public void onFailure(Call<List<listePojo>> call, Throwable t) {
                    progressDialog.cancel();
                }
            });
        }catch (Exception e){

        }

    }


}
