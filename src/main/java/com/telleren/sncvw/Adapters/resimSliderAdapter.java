/*
 * Supplies ViewPager pages from an array of drawable resource ids, one page per entry, each
 * showing its image in slider_resim. Tapping a page opens an AlertDialog with the same image in
 * custom_layout. The drawable's intrinsic size decides the orientation, the rotation and a size
 * factor, and cancelling the dialog hands orientation back to the user setting. instantiateItem
 * adds the inflated root to the container and returns it as the page key, and destroyItem removes
 * that same root.
 */
package com.telleren.sncvw.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telleren.sncvw.Models.RotateTransformation;
import com.telleren.sncvw.R;

public class resimSliderAdapter extends PagerAdapter {
    /**
     * Drawable resource ids; the array length is the page count.
     */
    int images[];
    Context context;
    Activity activity;
    /**
     * Fraction of the visible display frame used for the dialog's minimum size; one field is
     * shared by all pages and is set on each tap before it is read.
     */
    float deger=0;

    public resimSliderAdapter(int[] images, Context context, Activity activity) {
        this.images = images;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the inflated root itself.
        return  view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        View view= LayoutInflater.from(context).inflate(R.layout.slider_resim,container,false);
        final ImageView img= view.findViewById(R.id.sliderImage);
        img.setImageResource(images[position]);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.custom_layout,null);
                ImageView photoView = mView.findViewById(R.id.zoomview);
                int height=img.getDrawable().getIntrinsicHeight();
                int Width=img.getDrawable().getIntrinsicWidth();
                // Images taller than they are wide lock portrait with a factor of 0.6; a square
                // image, such as 800x800, falls to the else branch.
                if(height-Width>0)
                {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Glide.with(context).load(images[position]).into(photoView);
                    deger=0.6f;
                }else {
                    // Wide images with an intrinsic width over 1000 are rotated 90 degrees, leave
                    // orientation as it is and use 0.5. Narrower ones lock landscape at 0.6, so an
                    // 800x600 image goes landscape.
                    if(Width>1000){

                     Glide.with(context)
                                .load(images[position]).transform(new RotateTransformation(context,90f))
                                .into(photoView);
                 deger=0.5f;
                    }else{
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        Glide.with(context).load(images[position]).fitCenter().into(photoView);
                        deger=0.6f;
                    }}

                Rect displayRectangle= new Rect();
                Window window= activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                // For example, a 1080x1920 visible frame with a factor of 0.6 gives a minimum size
                // of 648x1152.
                mView.setMinimumWidth((int)(displayRectangle.width()*deger));
                mView.setMinimumHeight((int)(displayRectangle.height()*deger));
                mBuilder.setView(mView);
                AlertDialog mDialog= mBuilder.create();
                mDialog.show();

                // The orientation locked above is released back to the user setting when the
                // dialog is cancelled.
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                });
            }
        });
       container.addView(view);
        return view;
    }

    @Override
    public void destroyItem( @NonNull ViewGroup container, int position, @NonNull Object object) {
          // The cast requires the root of slider_resim to be a RelativeLayout, since that root is
          // the object instantiateItem returned.
          container.removeView((RelativeLayout)object);
    }
}
