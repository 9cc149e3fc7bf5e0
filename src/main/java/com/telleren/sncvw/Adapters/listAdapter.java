/*
 * Binds listePojo records into listlayout rows much as the detail adapter does: yes/no labels, a
 * status icon, card colours and Lin card visibility. It also makes each row clickable. Here the
 * ccs icon is set inside each locale branch, before the base colour, and the pq46/Lin override
 * comes after the colours in a second locale test. Tapping a row's listLinear area while
 * statikDegiskenler reports the "anasayfa" screen stores the record id in statikDegiskenler and
 * switches to araFragment through ChangeFragment.
 */
package com.telleren.sncvw.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telleren.sncvw.ChangeFragment;
import com.telleren.sncvw.Fragments.araFragment;
import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.R;

import java.util.List;
import java.util.Locale;

public class listAdapter extends RecyclerView.Adapter<listAdapter.ViewHolder>{
    /**
     * Records shown, indexed by adapter position; the click handler also reads from it, using the
     * position the row was bound at.
     */
    List<listePojo> list;
    /**
     * Inflates rows, serves as the Glide context and is handed to ChangeFragment when a row is
     * tapped.
     */
    Context context;
    public listAdapter(List<listePojo> list, Context context) {
        this.list = list;
        this.context= context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params in listlayout apply.
        View view = LayoutInflater.from(context).inflate(R.layout.listlayout,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.parcakodu.setText(list.get(position).getParcakodu());
        holder.variant.setText(list.get(position).getVariant());

        // Non-Turkish devices get Yes/No and the en descriptions, while Turkish gets Evet/Hayır
        // and the plain ones. Only a flag value of exactly 1 gives the positive label.
        if( !"tr".equals(Locale.getDefault().getLanguage()) ){
        if (list.get(position).getCcs()==1 ){
            holder.ccs.setText("Yes");
        }else  {holder.ccs.setText("No");
            }
        if (list.get(position).getAt()==1 ){
            holder.at.setText("Yes");
        }else  {holder.at.setText("No");
        }
        if (list.get(position).getAngle()==1 ){
            holder.angle.setText("Yes");
        }else  {holder.angle.setText("No");
        }
        if (list.get(position).getMfs()==1 ){
            holder.mfs.setText("Yes");
        }else  {holder.mfs.setText("No");
        }
        if (list.get(position).getPq46()==1 ){
            holder.pq46.setText("Yes");
        }else  {holder.pq46.setText("No");
        }

        // The icon comes from the ccs label just set: "No" loads error3 at 64x64 and "Yes" loads
        // ok1 at 128x128, and exactly one of the two matches.
        if(holder.ccs.getText().toString().equals("No")){
            Glide.with(context).load(R.drawable.error3).apply(new RequestOptions().override(64, 64)).into(holder.image);
        }if(holder.ccs.getText().toString().equals("Yes")){
        Glide.with(context).load(R.drawable.ok1).apply(new RequestOptions().override(128, 128)).into(holder.image);
       }
            holder.Lin1Aciklama.setText(list.get(position).getLin1en());
        holder.Lin2Aciklama.setText(list.get(position).getLin2en());
        holder.Lin3Aciklama.setText(list.get(position).getLin3en());
        }else {
            if (list.get(position).getCcs()==1 ){
                holder.ccs.setText("Evet");
            }else  {holder.ccs.setText("Hayır");
            }
            if (list.get(position).getAt()==1 ){
                holder.at.setText("Evet");
            }else  {holder.at.setText("Hayır");
            }
            if (list.get(position).getAngle()==1 ){
                holder.angle.setText("Evet");
            }else  {holder.angle.setText("Hayır");
            }
            if (list.get(position).getMfs()==1 ){
                holder.mfs.setText("Evet");
            }else  {holder.mfs.setText("Hayır");
            }
            if (list.get(position).getPq46()==1 ){
                holder.pq46.setText("Evet");
            }else  {holder.pq46.setText("Hayır");
            }


            if(holder.ccs.getText().toString().equals("Hayır")){
                Glide.with(context).load(R.drawable.error3).apply(new RequestOptions().override(64, 64)).into(holder.image);
            }if(holder.ccs.getText().toString().equals("Evet")){
                Glide.with(context).load(R.drawable.ok1).apply(new RequestOptions().override(128, 128)).into(holder.image);
            }


            holder.Lin1Aciklama.setText(list.get(position).getLin1());
            holder.Lin2Aciklama.setText(list.get(position).getLin2());
            holder.Lin3Aciklama.setText(list.get(position).getLin3());}

        // Both cards take a colour from getCcs alone; the next step may still replace it.
        if (list.get(position).getCcs()==1 ){
            holder.anacard.setCardBackgroundColor(Color.parseColor("#4CD4B0"));

          holder.card.setCardBackgroundColor(Color.parseColor("#4CD4B0"));
        }
        else  {
            holder.anacard.setCardBackgroundColor(Color.parseColor("#FC575E"));

            holder.card.setCardBackgroundColor(Color.parseColor("#FC575E"));}
        // This repeats the locale split because it compares against the label text. For example,
        // in the Turkish locale getPq46 1 gives "Evet", so the row ends with error4 and the third
        // colour on both cards even when getCcs was 1. Glide drops the earlier request on the same
        // ImageView, so error4 is what displays.
        if( !"tr".equals(Locale.getDefault().getLanguage()) ){

        if(holder.pq46.getText().toString().equals("Yes")|| !holder.Lin1Aciklama.getText().toString().equals("")
                || !holder.Lin2Aciklama.getText().toString().equals("")|| !holder.Lin3Aciklama.getText().toString().equals(""))
        {
            Glide.with(context).load(R.drawable.error4).apply(new RequestOptions().override(128, 128)).into(holder.image);

            holder.anacard.setCardBackgroundColor(Color.parseColor("#EDD834"));
            holder.card.setCardBackgroundColor(Color.parseColor("#EDD834"));
        }}
        else {
            if(holder.pq46.getText().toString().equals("Evet")|| !holder.Lin1Aciklama.getText().toString().equals("")
                    || !holder.Lin2Aciklama.getText().toString().equals("")|| !holder.Lin3Aciklama.getText().toString().equals(""))
            {
                Glide.with(context).load(R.drawable.error4).apply(new RequestOptions().override(128, 128)).into(holder.image);
                holder.anacard.setCardBackgroundColor(Color.parseColor("#EDD834"));
                holder.card.setCardBackgroundColor(Color.parseColor("#EDD834"));
            }
        }
        // The Lin card is hidden only when all three Lin texts are empty. Setting both states
        // undoes whatever a recycled holder showed before.
        if( holder.Lin1Aciklama.getText().toString().equals("")
                && holder.Lin2Aciklama.getText().toString().equals("")
                && holder.Lin3Aciklama.getText().toString().equals("")
        )
        {
            holder.card.setVisibility(View.GONE);}
        else{
            holder.card.setVisibility(View.VISIBLE);
        }


        // The listener is replaced on every bind and uses the position this row was bound with.
        holder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows respond only while getEkranadi returns the "anasayfa" string; on any other
                // screen a tap does nothing.
                if(statikDegiskenler.getEkranadi()=="anasayfa"){
            // The id is turned into a String and stored before the fragment switch, so it is
            // already set when araFragment is created.
            statikDegiskenler.setParcaId(list.get(position).getId()+"");
            // ChangeFragment is built from the adapter's context just before its static change
            // method is called; the instance itself is not kept.
            new ChangeFragment(context);
            ChangeFragment.change(new araFragment());}
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when the row is created; liner is the click target, and
     * anacard is the outer card coloured together with card.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder
    {
        TextView parcakodu;
        TextView variant;
        TextView angle;
        TextView ccs;
        TextView at;
        TextView mfs;
        TextView pq46;
        ImageView image;
        TextView diyez1;
        TextView diyez2;
        TextView diyez3;

        TextView Lin1Aciklama;
        TextView Lin2Aciklama;
        TextView Lin3Aciklama;

        CardView card;
        LinearLayout liner;
        CardView anacard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            parcakodu=itemView.findViewById(R.id.parcakodu);
            variant=itemView.findViewById(R.id.variant);
            angle=itemView.findViewById(R.id.angle);
            ccs=itemView.findViewById(R.id.ccs);
            at=itemView.findViewById(R.id.at);
            mfs=itemView.findViewById(R.id.mfs);
            pq46=itemView.findViewById(R.id.pq46);
            image=itemView.findViewById(R.id.parca_image);

            diyez1=itemView.findViewById(R.id.diyez1);
            diyez2=itemView.findViewById(R.id.diyez2);
            diyez3=itemView.findViewById(R.id.diyez3);

            Lin1Aciklama=itemView.findViewById(R.id.lin1Aciklama);
            Lin2Aciklama=itemView.findViewById(R.id.lin2Aciklama);
            Lin3Aciklama=itemView.findViewById(R.id.lin3Aciklama);

            card=itemView.findViewById(R.id.linCardView);
            liner=itemView.findViewById(R.id.listLinear);
            anacard=itemView.findViewById(R.id.anacard);
        }
        }

    }
