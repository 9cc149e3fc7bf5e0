/*
 * Shows release notes in a WebView and downloads the update package through the system
 * DownloadManager. The notes page and the download texts follow the device language, with English
 * for anything other than "tr". Tapping the button fetches the DownloadManager, enqueues the file
 * into the public Downloads folder, disables the button and registers onDownloadComplete. When a
 * completion broadcast carries this download's id, the button is enabled again and the system
 * downloads screen opens; the receiver is unregistered in onDestroy.
 */
package com.telleren.sncvw.Fragments;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.telleren.sncvw.R;

import java.util.Locale;

public class update extends Fragment{

    String msg,baslik;
    MaterialButton indir;
    View view;
    WebView webinfo;
    /**
     * Set from enqueue and compared with each completion broadcast, so only this download gets a
     * reaction.
     */
    long downloadID;
    DownloadManager manager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_update, container, false);

        indir=view.findViewById(R.id.indir);

        webinfo=view.findViewById(R.id.webinfo);

        if (!"tr".equals(Locale.getDefault().getLanguage())){
            msg="Downloading";
            baslik="Updating Volkswagen ccs check program...";
        }else{
            msg="İndiriliyor";
            baslik="Volkswagen ccs kontrol programı güncelleniyor...";
        }




        // The notes page is loaded with JavaScript enabled.
        webinfo.getSettings().setJavaScriptEnabled(true);
        if (!"tr".equals(Locale.getDefault().getLanguage())){
            webinfo.loadUrl("https://app-host.example/sncvw/news_en.html");
        }else{
            webinfo.loadUrl("https://app-host.example/sncvw/news.html");
        }

        indir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // manager must be set before startDownload, which enqueues through it.
                manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                startDownload(v);
                getActivity().registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            }
        });



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering throws when the button was never tapped and the receiver never
            // registered; the catch covers that case.
            getActivity().unregisterReceiver(onDownloadComplete);
        }catch (Exception e){

        }


    }

    BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Gives -1 when the broadcast has no download id extra.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                // Enables the button again after startDownload disabled it.
                indir.setEnabled(true);


                Intent intentnew = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(intentnew);
            }
        }
    };

    private void startDownload(View v){

        Uri uri = Uri.parse("https://app-host.example/sncvw/update/sncvw.apk");
        // Creates the Downloads folder if it is missing, so the destination set below exists.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        DownloadManager.Request req = new DownloadManager.Request(uri);

        // Both Wi-Fi and mobile networks are allowed, metered connections included; the file is
        // saved under the name "sncvw.apk".
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE )
                .setAllowedOverRoaming(false)
                .setTitle(msg)
                .setDescription(baslik)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sncvw.apk");

        // The id is stored before the button is disabled, since the receiver matches broadcasts on
        // it.
        downloadID = manager.enqueue(req);
        v.setEnabled(false);

    }




}
