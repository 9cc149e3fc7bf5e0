/*
 * Shows the full part list on the start screen and hands a search over to araFragment.
 * onCreateView wires the views, picks the dialog texts by device language and then calls listele,
 * which fetches the list with the "%" argument and fills the RecyclerView from the Retrofit
 * callback. The checkbox flag and the typed code reach araFragment only through statikDegiskenler:
 * the search button writes the code, clears the part id and switches screens, so araFragment takes
 * its search-by-code path. The list's touch listener shows or hides MainActivity.fab, a static
 * field shared with the activity.
 */
package com.telleren.sncvw.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telleren.sncvw.Adapters.listAdapter;
import com.telleren.sncvw.ChangeFragment;
import com.telleren.sncvw.MainActivity;
import com.telleren.sncvw.Models.listePojo;
import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.R;
import com.telleren.sncvw.RestApi.ManagerAll;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class anasayfaFragment extends Fragment {

    RecyclerView rec;
    View view;
    listAdapter adp;
    List<listePojo> list;
    Button btnSearch;
    EditText SearchEdit;
    /**
     * msg is used as the dialog title and baslik as its message; otomatikmi holds "1" or "0" to
     * mirror the checkbox.
     */
    String msg,baslik,otomatikmi;
    CheckBox otomatik;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_anasayfa, container, false);
        rec=view.findViewById(R.id.anasayfaRecycle);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));

        otomatik=view.findViewById(R.id.otomatikmi);
        // Set to "0" each time the view is built, and written back to statikDegiskenler just
        // below, so the shared flag starts at "0" here until the box is tapped.
        otomatikmi="0";
        otomatik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The state is read after the click has toggled it, so a tap that checks the box
               // yields "1".
               if(otomatik.isChecked()){
                   otomatikmi="1";
                   statikDegiskenler.setOtomatikmi("1");
               }else{
                   otomatikmi="0";
                   statikDegiskenler.setOtomatikmi("0");
               }
            }
        });
        statikDegiskenler.setOtomatikmi(otomatikmi);

        //language
        if (!"tr".equals(Locale.getDefault().getLanguage())){
            msg="Loading";
            baslik="Please Waiting...";
        }
        else{
            msg="Yükleniyor";
            baslik="Lütfen Bekleyiniz...";
        }

        rec.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // hide the button while the list is being scrolled
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    MainActivity.fab.setVisibility(View.INVISIBLE);

                }else{
                    MainActivity.fab.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the list still scrolls normally.
                // Any action other than ACTION_MOVE, such as ACTION_UP at the end of a drag, shows
                // the button again.
                return false;
            }
        });

        //arama işlemleri
        btnSearch=view.findViewById(R.id.btnSearch);
        SearchEdit=view.findViewById(R.id.SearchEdit);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Only these statics carry the search to araFragment; the empty part id makes
                    // it search by the typed code instead of loading one part by id.
                    statikDegiskenler.setOtomatikmi(otomatikmi);
                    statikDegiskenler.setParcakodu(SearchEdit.getText().toString());
                    statikDegiskenler.setParcaId("");
                    new ChangeFragment(getContext());
                    ChangeFragment.change(new araFragment());

            }
        });

        listele();

        return view;
    }

    void listele(){
        final ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage(baslik);
        progressDialog.setTitle(msg);
        // Not cancelable, so the user cannot close it while waiting; both callbacks close it,
        // whether the request succeeds or fails.
        progressDialog.setCancelable(false);
        progressDialog.show();
        list=new ArrayList<>();
        // "%" is passed as the search key here, while araFragment passes a decoded code through
        // the same call.
        Call<List<listePojo>> listele= ManagerAll.getOurInstance().listele("%");
        listele.enqueue(new Callback<List<listePojo>>() {
            @Override
            public void onResponse(Call<List<listePojo>> call, Response<List<listePojo>> response) {
                // On a non-2xx response no adapter is set and the list stays empty, but the dialog
                // is still closed below.
                if(response.isSuccessful()){

                    list=response.body();

                    adp=new listAdapter(list,getContext());

                    rec.setAdapter(adp);
                    // Records "anasayfa" as the screen name; araFragment sets "detay" when it
                    // fills its own listAdapter.
                    statikDegiskenler.setEkranadi("anasayfa");
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<List<listePojo>> call, Throwable t) {
                // A network error only closes the dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }
}
