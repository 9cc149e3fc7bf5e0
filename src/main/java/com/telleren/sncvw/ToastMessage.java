/*
 * Shows a custom toast built from the toast_message layout. The caller gives the text, icon
 * resource, duration, card colour and text colour, and these are applied to the inflated views
 * before the toast is shown.
 */
package com.telleren.sncvw;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

public class ToastMessage {

    public static void make(Context context,String Message,int Icon,int Time,int BackgroundColor,int TextColor) {
        Toast toast =new Toast(context);
        View layout =  LayoutInflater.from(context).inflate(R.layout.toast_message,null);


        ImageView img =layout.findViewById(R.id.toastimage);
        TextView msg =layout.findViewById(R.id.toastmessage);
        CardView card =layout.findViewById(R.id.card);
        card.setCardBackgroundColor(BackgroundColor);

        msg.setTextColor(TextColor);
        img.setImageResource(Icon);
        msg.setText(Message);

        // FILL_HORIZONTAL stretches the toast across the screen width, and the offsets move it
        // 1000 and 500 pixels from the gravity point.
        toast.setGravity(Gravity.FILL_HORIZONTAL,1000,500);
        toast.setView(layout);
        toast.show();


    }


}
