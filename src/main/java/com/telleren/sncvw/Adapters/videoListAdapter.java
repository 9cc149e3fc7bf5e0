/*
 * Fills a RecyclerView with videolist items. Each row's picture is loaded by Glide from the item's
 * resimadi value, and its text is aciklama when the device language is "tr", else aciklamaen. A
 * tap stores the item's video value in statikDegiskenler and then swaps in a new videoPlayer
 * through ChangeFragment, so the chosen video travels through that shared static state rather than
 * through the fragment itself.
 */
package com.telleren.sncvw.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telleren.sncvw.ChangeFragment;
import com.telleren.sncvw.Fragments.videoPlayer;
import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.Models.videolist;
import com.telleren.sncvw.R;

import java.util.List;
import java.util.Locale;

/**
 * Binds videolist rows: the picture from resimadi and the description. A row click stores the
 * video in statikDegiskenler and opens videoPlayer.
 */
public class videoListAdapter extends RecyclerView.Adapter<videoListAdapter.ViewHolder>{
    /**
     * The list is kept by reference, so getItemCount and every bind read whatever the caller's
     * list holds at that moment.
     */
    List<videolist> list;
    Context context;
    /**
     * The Activity is used only to build ChangeFragment on a tap; context serves inflation and
     * Glide.
     */
    Activity activity;
    public videoListAdapter(List<videolist> list, Context context, Activity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.videolist,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getResimadi()).into(holder.videoImage);
        // Only the language code is compared, so any country variant of Turkish gets aciklama and
        // every other language gets aciklamaen.
        if(!Locale.getDefault().getLanguage().equals("tr")){
            holder.videoAciklama.setText(list.get(position).getAciklamaen());
        }else {
            holder.videoAciklama.setText(list.get(position).getAciklama());
        }

        // The listener captures position as bound, so a tap reads whichever item sits at that
        // index in the list when it fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored before the new videoPlayer is created and shown.
                statikDegiskenler.setVideoId(list.get(position).getVideo());
                new ChangeFragment(activity);
                ChangeFragment.change(new videoPlayer());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView videoImage;
        TextView videoAciklama;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoImage=itemView.findViewById(R.id.videoImage);
            videoAciklama=itemView.findViewById(R.id.videoAciklama);
        }
    }
}
