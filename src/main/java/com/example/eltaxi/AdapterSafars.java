/*
 * Shows a list of trips, each row with its start and destination addresses, a cancel button and a
 * view button. Cancel opens a confirmation dialog, and a trimmed server reply of "1" removes that
 * trip from the list and rebinds every row. View opens Entezar or StartSafar depending on the
 * trip's level, passing its prices and id as string extras. The adapter keeps the caller's list
 * object itself, so a removal here also changes that list.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import storage.Prefs;

public class AdapterSafars extends RecyclerView.Adapter<AdapterSafars.Viewholder> {
    /**
     * Same list object as items, assigned from the constructor argument.
     */
    private ArrayList<Modelsafar> dataSet;
    /**
     * Separate copy made at construction, so trips removed by a cancel stay in it.
     */
    private ArrayList<Modelsafar> FullList;

    Modelsafar modelItems;
    List<Modelsafar> items;
    Context context;
    /**
     * Cancel endpoint; Cancel_Safar posts form parameters to it and reads the reply as plain text.
     */
    public  static final String cancel_URL="https://rideapp.example/api/cancelsafar.php";
    Integer zeroValue;
    Integer oneValue;
    /**
     * Created on the first cancel and reused after that.
     */
    RequestQueue queue;

    public AdapterSafars(ArrayList<Modelsafar> itemss, Context context) {
        this.items = itemss;
        this.dataSet=itemss;
        this.FullList=new ArrayList<>(itemss);
        this.context=context;
        this.zeroValue = 0;
        this.oneValue = 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        Button btnview,btncancel;
        TextView  maghsad, mabda;
        ConstraintLayout back;

        public Viewholder(View itemView) {
            super(itemView);
            btnview=itemView.findViewById(R.id.btnsel);
            btncancel=itemView.findViewById(R.id.btncancel);
            mabda=itemView.findViewById(R.id.textmabda);
            maghsad=itemView.findViewById(R.id.textmaghsad);


        }

    }
    /**
     * Posts only idsafar, and a reply of "1" removes the trip with that id wherever its row is
     * by then. All calls share one request queue.
     */
    public void Cancel_Safar(final String idsafarsel, int pos) throws JSONException {



        StringRequest stringRequest = new StringRequest(Request.Method.POST, cancel_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Trimming lets a body such as "1\n" count as success; any other body leaves the
                // list unchanged and shows no message.
                if (s.trim().equals("1"))
                {
                    Toast.makeText(context, "سفر شما لغو شد", Toast.LENGTH_SHORT).show();
                    // Other rows may have been removed since the request was sent, so the trip is
                    // found by its id. notifyDataSetChanged then rebinds every row, which refreshes
                    // the positions the click listeners captured.
                    for (Modelsafar m : items) {
                        if (m.getIdsafar().equals(idsafarsel)) {
                            // Removing inside the for-each works only because the break follows at
                            // once; looping on after a removal would throw
                            // ConcurrentModificationException.
                            items.remove(m);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Shows the Volley error's own text, and the row stays in the list.
                        Toast.makeText(context,volleyError.toString(),Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("idsafar", idsafarsel);
                return params;

            }

        };

        if (queue == null) queue = Volley.newRequestQueue(context);
        queue.add(stringRequest);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Viewholder holder, @SuppressLint("RecyclerView") int position) {
        // modelItems is overwritten on every bind, so it holds the last row bound, not the one
        // clicked; the click handlers read items.get(position) instead.
        modelItems=items.get(position);
        Prefs.init(context).build();
         holder.mabda.setText(modelItems.getStartadres());
         holder.maghsad.setText(modelItems.getEndadress());
        // A recycled holder gets a new listener on each bind, replacing the one set for its
        // previous row.
        holder.btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cancel request is sent only from the positive button. The negative button
                // just closes the dialog. The trip is taken now, as rows may move while the dialog
                // is open.
                final Modelsafar trip = items.get(position);
                AlertDialog.Builder builder =
                        new AlertDialog.Builder( context);
                builder.setMessage(
                        "آیا از لغو این سفر اطمینان دارید؟");
                builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // The checked JSONException is rethrown as unchecked.
                            Cancel_Safar(trip.getIdsafar(),position);
                        }catch(JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
                builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();

                alert.setTitle("پیغام");

                alert.show();



            }



        });
        holder.btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level is compared after trimming: "0" and "1" open Entezar, "2" opens
                // StartSafar, and any other value makes the click do nothing.
                if(items.get(position).getLevel().trim().equals("1")||items.get(position).getLevel().trim().equals("0"))
                {
                    Intent i = new Intent(context, Entezar.class);
                    // Prefixing "" turns whatever the getter returns into a String, so for example
                    // a price of 50000 arrives as the extra "50000".
                    i.putExtra("gust", ""  + items.get(position).getPrice());
                    i.putExtra("eltaxi", "" + items.get(position).getEltaxiprice());
                    i.putExtra("idsafar", "" + items.get(position).getIdsafar());
                    i.putExtra("uniccod",""+"");
                    context.startActivity(i);

                }

                else if(items.get(position).getLevel().trim().equals("2")) {
                    // StartSafar gets the same three extras as Entezar, but no uniccod.
                    Intent i = new Intent(context, StartSafar.class);
                    i.putExtra("gust", ""  + items.get(position).getPrice());
                    i.putExtra("eltaxi", "" + items.get(position).getEltaxiprice());
                    i.putExtra("idsafar", "" + items.get(position).getIdsafar());
                    context.startActivity(i);
                }

            }



        });
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's size attributes apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modelsafar,parent,false);
        return new Viewholder(view);
    }


}
