/*
 * Binds a list of listePojo records into detaylayout rows for a RecyclerView. Each record's
 * numeric flags become yes/no labels, and each row gets a status icon, a card colour and a
 * visibility setting for its Lin card. onCreateViewHolder inflates a row and ViewHolder caches its
 * views. onBindViewHolder then fills them in a fixed order: labels and Lin texts, a base colour
 * from getCcs, the icon, an override for pq46 or Lin text, and finally the visibility of the Lin
 * card. Later steps read the labels back from the TextViews, so the strings written in the locale
 * branches must match the strings compared afterwards exactly.
 */
package com.telleren.sncvw.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.R;

import java.util.List;
import java.util.Locale;

public class detayAdapter extends RecyclerView.Adapter<detayAdapter.ViewHolder>{
    /**
     * Records shown, indexed by adapter position; getItemCount reports its size and every bind
     * reads from it.
     */
    List<listePojo> list;
    /**
     * Used both to inflate rows and as the context for each Glide request.
     */
    Context context;
    public detayAdapter(List<listePojo> list, Context context) {
        this.list = list;
        this.context= context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the layout params in detaylayout apply.
        View view = LayoutInflater.from(context).inflate(R.layout.detaylayout,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.parcakodu.setText(list.get(position).getParcakodu());
        holder.variant.setText(list.get(position).getVariant());

        // Any device language other than Turkish ("tr") gets Yes/No labels and the en description
        // getters; Turkish gets Evet/Hayır and the plain getters. Only a flag value of exactly 1
        // gives the positive label, so 0 or any other number shows the negative one.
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


            holder.Lin1Aciklama.setText(list.get(position).getLin1());
            holder.Lin2Aciklama.setText(list.get(position).getLin2());
            holder.Lin3Aciklama.setText(list.get(position).getLin3());}

        // The base colour depends on getCcs alone and goes on both cards; the pq46/Lin check below
        // can replace it with a third colour.
        if (list.get(position).getCcs()==1 ){
            holder.detaycard.setCardBackgroundColor(Color.parseColor("#4CD4B0"));
            holder.card.setCardBackgroundColor(Color.parseColor("#4CD4B0"));
        }
        else  {
            holder.detaycard.setCardBackgroundColor(Color.parseColor("#FC575E"));
            holder.card.setCardBackgroundColor(Color.parseColor("#FC575E"));}


        // The icon is chosen by reading back the ccs label just written, so this locale test must
        // match the one above. For example, with locale en and getCcs 0 the label is "No", giving
        // error3 at 64x64, while getCcs 1 gives "Yes" and ok1 at 128x128.
        if( !"tr".equals(Locale.getDefault().getLanguage()) ){
        if(holder.ccs.getText().toString().equals("No")){
            Glide.with(context).load(R.drawable.error3).apply(new RequestOptions().override(64, 64)).into(holder.image);
        }if(holder.ccs.getText().toString().equals("Yes")){
            Glide.with(context).load(R.drawable.ok1).apply(new RequestOptions().override(128, 128)).into(holder.image);
        }
        // A positive pq46 label or any non-empty Lin text overrides both icon and colour, whatever
        // ccs was. For example, getCcs 1, getPq46 0 and Lin2 "x" ends with error4 and the third
        // colour on both cards.
        if(holder.pq46.getText().toString().equals("Yes")|| !holder.Lin1Aciklama.getText().toString().equals("")
                || !holder.Lin2Aciklama.getText().toString().equals("")|| !holder.Lin3Aciklama.getText().toString().equals(""))
        {
            // Glide replaces the earlier request on the same ImageView, so error4 is the image
            // that ends up shown.
            Glide.with(context).load(R.drawable.error4).apply(new RequestOptions().override(128, 128)).into(holder.image);
            holder.detaycard.setCardBackgroundColor(Color.parseColor("#EDD834"));
            holder.card.setCardBackgroundColor(Color.parseColor("#EDD834"));}
        }

        else {

            if(holder.ccs.getText().toString().equals("Hayır")){
                Glide.with(context).load(R.drawable.error3).apply(new RequestOptions().override(64, 64)).into(holder.image);
            }if(holder.ccs.getText().toString().equals("Evet")){
                Glide.with(context).load(R.drawable.ok1).apply(new RequestOptions().override(128, 128)).into(holder.image);
            }
            if(holder.pq46.getText().toString().equals("Evet")|| !holder.Lin1Aciklama.getText().toString().equals("")
                    || !holder.Lin2Aciklama.getText().toString().equals("")|| !holder.Lin3Aciklama.getText().toString().equals(""))
            {
                Glide.with(context).load(R.drawable.error4).apply(new RequestOptions().override(128, 128)).into(holder.image);
                holder.detaycard.setCardBackgroundColor(Color.parseColor("#EDD834"));
                holder.card.setCardBackgroundColor(Color.parseColor("#EDD834"));}
        }
        // The Lin card is hidden only when all three descriptions are empty. Both branches set
        // visibility because a recycled holder keeps whatever the previous row left.
        if( holder.Lin1Aciklama.getText().toString().equals("")
                 && holder.Lin2Aciklama.getText().toString().equals("")
                 && holder.Lin3Aciklama.getText().toString().equals("")
        )
        {
            holder.card.setVisibility(View.GONE);}
        else{
           holder.card.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up each row's views once when the row is created, so binding avoids repeated
     * findViewById calls; the fields map to the Detay-prefixed ids in detaylayout.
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
        CardView detaycard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            parcakodu=itemView.findViewById(R.id.Detayparcakodu);
            variant=itemView.findViewById(R.id.Detayvariant);
            angle=itemView.findViewById(R.id.Detayangle);
            ccs=itemView.findViewById(R.id.Detayccs);
            at=itemView.findViewById(R.id.Detayat);
            mfs=itemView.findViewById(R.id.Detaymfs);
            pq46=itemView.findViewById(R.id.Detaypq46);
            image=itemView.findViewById(R.id.Detayparca_image);
            diyez1=itemView.findViewById(R.id.Detaydiyez1);
            diyez2=itemView.findViewById(R.id.Detaydiyez2);
            diyez3=itemView.findViewById(R.id.Detaydiyez3);

            Lin1Aciklama=itemView.findViewById(R.id.Detaylin1Aciklama);
            Lin2Aciklama=itemView.findViewById(R.id.Detaylin2Aciklama);
            Lin3Aciklama=itemView.findViewById(R.id.Detaylin3Aciklama);

            card=itemView.findViewById(R.id.DetaylinCardView);
            detaycard=itemView.findViewById(R.id.detaycard);
        }
    }
}
