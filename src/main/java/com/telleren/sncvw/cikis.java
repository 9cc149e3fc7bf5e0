/*
 * Activity that only shows the activity_cikis layout, which MainActivity opens when the server
 * rejects this version.
 */
package com.telleren.sncvw;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class cikis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cikis);
    }
}
