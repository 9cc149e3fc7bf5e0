/*
 * Shows a scrolling list of video entries fetched from the server. onCreateView binds the views,
 * picks the dialog texts by device language and then calls yukle. yukle shows a progress dialog
 * and queues an asynchronous Retrofit call from ManagerAll. On a successful response, its body
 * becomes the list given to a new videoListAdapter on the RecyclerView, and the dialog is closed.
 */
package com.telleren.sncvw.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleren.sncvw.Adapters.videoListAdapter;
import com.telleren.sncvw.Models.videolist;
import com.telleren.sncvw.R;
import com.telleren.sncvw.RestApi.ManagerAll;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class videoHelper extends Fragment {

    List<videolist> list;
    ImageView resim;
    TextView aciklama;
    RecyclerView rec;
    videoListAdapter adp;
    View view;
    String msg,baslik;

    public videoHelper() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.fragment_video_helper, container, false);

        aciklama=view.findViewById(R.id.videoAciklama);
        resim=view.findViewById(R.id.videoImage);
        rec=view.findViewById(R.id.videoRecycle);

        // The RecyclerView draws no rows without a layout manager, so it is set here, before the
        // adapter is attached in the callback.
        rec.setLayoutManager(new LinearLayoutManager(getContext()));

        // Any language other than Turkish gets the English texts; both fields must be set before
        // yukle runs, because it reads them for the dialog.
        if(!Locale.getDefault().getLanguage().equals("tr")){
            msg="Loading";
            baslik="Please Waiting...";
        }
        else {
            msg="Yükleniyor";
            baslik="Lütfen Bekleyiniz...";
        }

        yukle();

        return view;
    }

    void yukle(){
        list=new ArrayList<>();

        // The dialog is cancelable, so the user can dismiss it while the request is still pending.
        ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage(baslik);
        progressDialog.setTitle(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<List<videolist>> getir= ManagerAll.getOurInstance().resimgetir();
        // enqueue returns at once; on Android, Retrofit delivers the callbacks later on the main
        // thread, where rec and the dialog are touched.
        getir.enqueue(new Callback<List<videolist>>() {
            @Override
            public void onResponse(Call<List<videolist>> call, Response<List<videolist>> response) {
                if(response.isSuccessful()){
                    list=response.body();
                    adp=new videoListAdapter(list,getContext(),getActivity());
                    rec.setAdapter(adp);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<List<videolist>> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
}
