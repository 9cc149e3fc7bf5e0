/*
 * Hosts the main screen: a bottom navigation bar and a floating button, which load fragments into
 * MainFrameLayout through ChangeFragment. On creation it asks the server, through ManagerAll,
 * whether version surum is current. The numeric reply picks what happens first: the home screen,
 * an update screen with a toast, or the cikis activity. The navigation items then switch between
 * the home, barcode and help fragments.
 */
package com.telleren.sncvw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telleren.sncvw.Fragments.anasayfaFragment;
import com.telleren.sncvw.Fragments.barkod;
import com.telleren.sncvw.Fragments.update;
import com.telleren.sncvw.Fragments.videoHelper;
import com.telleren.sncvw.Models.sonuc;
import com.telleren.sncvw.RestApi.ManagerAll;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView nav;

    public static FloatingActionButton fab;
    FrameLayout frm;
    /**
     * Sent to the server as text, so String.valueOf(1.6) gives "1.6".
     */
    double surum=1.6;
    String msg;
    /**
     * At its initial 0 the server check below runs, and any other value skips straight to the home
     * fragment.
     */
    int google=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        frm=findViewById(R.id.MainFrameLayout);
        nav=findViewById(R.id.bottom_navigation);
        nav.setBackground(null);
        // With this item disabled, the barcode screen is reached through the floating button,
        // whose handler loads the same barkod fragment.
        nav.getMenu().findItem(R.id.barkod).setEnabled(false);
        fab=findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeFragment fragment=new ChangeFragment(MainActivity.this);
                fragment.change(new barkod());
            }
        });
        // Any device language other than Turkish gets the English text, and msg is only shown when
        // the server replies with 1.
        if(!"tr".equals(Locale.getDefault().getLanguage()))
        {
                        msg="Update the program.";
        }
        else
            msg="Güncelleme var indiriniz.";


if(google==0) {
    Call<sonuc> surumKontrol = ManagerAll.getOurInstance().surumkontrol(String.valueOf(surum));
    // enqueue returns at once and calls back later, so no fragment is placed until a reply
    // arrives. On failure or a non-success HTTP status nothing is loaded.
    surumKontrol.enqueue(new Callback<sonuc>() {
        @Override
        public void onResponse(Call<sonuc> call, Response<sonuc> response) {
            if (response.isSuccessful()) {
                // Reply codes other than 0, 1 and 2 match no case and leave the screen as it is.
                switch (response.body().getSonuc()) {

                    case 0:


                        ChangeFragment changeFragment = new ChangeFragment(MainActivity.this);
                        changeFragment.change(new anasayfaFragment());

                        break;
                    case 1:

                        ChangeFragment changeFragment2 = new ChangeFragment(MainActivity.this);
                        changeFragment2.change(new update());
                        // A white card with black text; msg was chosen above from the device language.
                        ToastMessage.make(getApplicationContext(), msg, R.drawable.attention, Toast.LENGTH_LONG, Color.WHITE, Color.BLACK);
                        break;
                    case 2:

                        ToastMessage.make(getApplicationContext(), "Programın bu versiyonu kapatıldı. Google playden yükleyiniz.", R.drawable.attention, Toast.LENGTH_LONG, Color.WHITE, Color.BLACK);
                        Intent intent = new Intent(MainActivity.this, cikis.class);
                        startActivity(intent);
                        // finish() removes this activity from the back stack, so leaving cikis
                        // does not return here.
                        finish();
                        break;

                }
            }
        }

        @Override
        public void onFailure(Call<sonuc> call, Throwable t) {
        }
    });
}
else {
    ChangeFragment changeFragment = new ChangeFragment(MainActivity.this);

    changeFragment.change(new anasayfaFragment());
}





        // Each handled item returns true so the bar marks it selected, and unknown ids return
        // false so the selection stays unchanged.
        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if(item.getItemId()==R.id.anaSayfa)
                {
                    ChangeFragment fragment=new ChangeFragment(MainActivity.this);
                    fragment.change(new anasayfaFragment());
                    return true;
                }

                if(item.getItemId()==R.id.barkod){

                    ChangeFragment fragment =new ChangeFragment(MainActivity.this);
                    fragment.change(new barkod());
                    return true;
                }


                if(item.getItemId() ==R.id.help)
                {

                    ChangeFragment fragment=new ChangeFragment(MainActivity.this);
                    fragment.change(new videoHelper());
                    return true;

                }
                return false;

            }
        });

    }

    /**
     * Overridden without calling super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {



    }
}
