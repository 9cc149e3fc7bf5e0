/*
 * Swaps the fragment shown in the MainFrameLayout container, optionally giving the new fragment
 * one string argument first. The constructor stores the context in a static field that every
 * method casts to FragmentActivity. An instance must therefore be built with the hosting activity
 * before any call, and each new construction changes the context for every caller.
 */
package com.telleren.sncvw;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ChangeFragment {
    static Context context;


    public ChangeFragment(Context context) {
        this.context =context;
    }








    public static void change(Fragment fragment){
        ((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.MainFrameLayout,fragment,"").commit();

    }
    public static void changeWithId(Fragment fragment, String id){
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        // Any arguments the fragment already had are replaced by a bundle holding only this key,
        // and commit() schedules the swap rather than running it at once.
        fragment.setArguments(bundle);

        ((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.MainFrameLayout,fragment,"").commit();




    }

    public static void changeWithParcakodu(Fragment fragment, String parcakodu){
        Bundle bundle =new Bundle();
        bundle.putString("parcakodu",parcakodu);
        fragment.setArguments(bundle);
        ((FragmentActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.MainFrameLayout,fragment,"").commit();


    }

}
