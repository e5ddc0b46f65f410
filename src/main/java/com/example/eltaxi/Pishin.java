/*
 * Fetches the signed-in user's list of trips from the server and shows it as a single-column list.
 * onCreate shows a loading dialog, creates a Volley queue and calls Sendrequest, which posts the
 * stored "user" value. The response listener closes the dialog, parses the JSON array into
 * parallel string arrays and Modelpishin items, and attaches a new AdapterPishin to the
 * RecyclerView. Later, onRequestPermissionsResult takes that adapter back from the RecyclerView to
 * call savePdf, so saving only works once a list has been shown.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.Prefs;
import ui.BaseActivity;

public class Pishin extends BaseActivity {
    ImageButton back;
    RecyclerView rec;
    public static final String Sel_URL="https://rides.example/app/pishinuser.php";
    JSONArray jsonArray;
    /**
     * Each array gets one slot per JSON element and is reallocated on every successful parse, so
     * index i in every array refers to the same trip.
     */
    String[] idsafar,level,startaddress,endaddress;
    String[] drivername,drivercar,driverpivurl,price,timesafar;
    Dialog dialog;
    RequestQueue requestQueue;
    private AdapterPishin adapter;
    /**
     * The list is cleared before each parse and refilled, so a repeated response replaces the
     * trips rather than appending duplicates.
     */
    private ArrayList<Modelpishin> items = new ArrayList<>();
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.pishin);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), Pishin::applyWindowInsets);
        // Runs before Sendrequest because the request's getParams reads Prefs.instance.
        Prefs.init(this).build();
        rec= findViewById(R.id.recpishine);
        back= findViewById(R.id.back);
        // The loading dialog is shown before the request and dismissed when a response or an error
        // arrives.
        dialog=new Dialog(this);
        dialog.startLoadingdialog();
        // The screen's request queue is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        try {
            // A JSONException from Sendrequest is rethrown unchecked, which would end the activity
            // during onCreate.
            Sendrequest();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen from the back stack, so pressing back from Karbary
                // does not return here.
                startActivity(new Intent(Pishin.this,Karbary.class));
                finish();
            }
        });

    }
    // Pads the view by the system bar insets
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // Returning the insets unchanged lets them keep propagating to child views.
        return insets;
    }
    public void Sendrequest() throws JSONException {

        // The request is a form POST whose body comes from getParams below; Volley delivers both
        // listeners on the main thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Sel_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismissdialog();
                        // Replies shorter than 5 characters mean there are no trips: an empty body
                        // or "[]" (2 characters) shows a toast and leaves the list as it was.
                        if (response.length()<5) {
                            Toast.makeText(Pishin.this, "درحال حاظر سفری برای نمایش وجود ندارد", Toast.LENGTH_SHORT).show();
                            return;}
                        try {
                            jsonArray = new JSONArray(response);
                            idsafar=new String[jsonArray.length()];
                            level=new String[jsonArray.length()];
                            startaddress=new String[jsonArray.length()];
                            endaddress=new String[jsonArray.length()];
                            drivername=new String[jsonArray.length()];
                            drivercar=new String[jsonArray.length()];
                            driverpivurl=new String[jsonArray.length()];
                            price=new String[jsonArray.length()];
                            timesafar=new String[jsonArray.length()];
                            items.clear();
                            for (int i=0; i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                idsafar[i]=jsonObject.getString("idsafar");
                                drivername[i]=jsonObject.getString("fullname");
                                // The car text joins name, system and colour with single spaces.
                                drivercar[i]=jsonObject.getString("namecar")+" "+jsonObject.getString("systemcar")+" "+jsonObject.getString("carcolor");
                                driverpivurl[i]=jsonObject.getString("picurl");
                                price[i]=jsonObject.getString("price");
                                startaddress[i]=jsonObject.getString("startaddress");
                                endaddress[i]=jsonObject.getString("endaddress");
                                // Date and time are joined with a short label between them.
                                timesafar[i]=jsonObject.getString("date")+" ساعت: "+jsonObject.getString("time");
                                level[i]=jsonObject.getString("level");
                                items.add(new Modelpishin(idsafar[i],drivername[i],drivercar[i],driverpivurl[i],startaddress[i],endaddress[i],price[i],timesafar[i],timesafar[i],level[i]));
                            }
                            // A new adapter is built for each response rather than updating an
                            // existing one.
                            adapter = new AdapterPishin(items, Pishin.this);
                            // A staggered grid with a span count of 1 lays the items out as one
                            // vertical column.
                            rec.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                            rec.setAdapter(adapter);

                        } catch (JSONException e) {
                            // A missing key or malformed JSON stops the loop early; items may then
                            // hold only part of the list, and no adapter is attached for this
                            // response.
                            Toast.makeText(Pishin.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialog.dismissdialog();
                Toast.makeText(Pishin.this, volleyError.toString(), Toast.LENGTH_LONG).show();


            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user ID is read when Volley builds the request body, and the cast expects it
                // to be stored as a String.
                String id = (String) Prefs.instance.get("user");
                params.put("user", id);
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled here; any other code gets just the base class
        // behaviour.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The adapter is taken from the RecyclerView; it is null until a trip list has
                // been parsed, and then nothing is saved.
                AdapterPishin pishinAdapter=(AdapterPishin) rec.getAdapter();
                if (pishinAdapter!=null){pishinAdapter.savePdf(); }
            } else {
                Toast.makeText(this, "مجوز ذخیره در حافظه داده نشد!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
